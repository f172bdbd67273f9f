package com.valvitor.jubaoping.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import com.valvitor.jubaoping.control.ReportSaver;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.AppInfo;
import com.valvitor.jubaoping.model.TaskRecord;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDaoTest {

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Clearing the shared helper makes each test open its database anew rather than reuse one
		// bound to an earlier test.
		DbHelper.instance = null;
	}

	private static AdInfo ad(int id, int cid, int activate, int status) {
		AdInfo ad = new AdInfo();
		ad.adId = id;
		ad.categoryId = cid;
		ad.activated = activate;
		ad.status = status;
		ad.title = "ad" + id;
		ad.packageName = "com.example.ad" + id;
		ad.downMoney = "0.5";
		ad.checkInMoney = "0.1";
		ad.mediumScreenUrl = "http://127.0.0.1/files/m" + id + ".png";
		return ad;
	}

	@Test
	public void savesAdsOnceAndReadsThemBack() {
		AdDao dao = new AdDao();
		dao.open(context);
		AdInfo first = ad(1, 2, 0, 1);
		first.html = "<p>ad</p>";
		// Both ads have id 1. Only the first is kept, as its category 2, its html and the count of
		// 1 show.
		dao.saveAds(new ArrayList<AdInfo>(Arrays.asList(first, ad(1, 3, 0, 1))));
		AdInfo back = dao.getAdById("1");
		assertEquals("ad1", back.title);
		assertEquals("<p>ad</p>", back.html);
		assertEquals(2, back.categoryId);
		assertEquals("0.1", back.checkInMoney);
		assertEquals("http://127.0.0.1/files/m1.png", back.mediumScreenUrl);
		assertEquals(1, dao.getAllAds().size());
		assertNull(dao.getAdById("2"));

		ContentValues cv = new ContentValues();
		cv.put("finished", 4);
		// updateAd writes only the given columns, so finished reads back as 4.
		dao.updateAd(back, cv);
		assertEquals(4, dao.getAdById("1").finished);
		dao.deleteAd(back);
		assertNull(dao.getAdById("1"));
	}

	@Test
	public void aSavedReportIsStoredAsATaskRow() {
		TaskRecord report = new TaskRecord();
		report.taskId = 3;
		report.taskName = "ad3";
		report.startTime = 100;
		report.endTime = 200;
		// ReportSaver stores a report as a Task row keyed by adsid, with the end time as an
		// integer.
		new ReportSaver(context).saveReport(report);
		Cursor cursor = DbHelper.getInstance(context).getReadableDatabase().rawQuery(
				"select name, begintime, endtime from Task where adsid = ?", new String[] { "3" });
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("ad3", cursor.getString(0));
		assertEquals(200, cursor.getInt(2));
		cursor.close();
	}

	@Test
	public void oneDaosCloseLeavesAnothersDatabaseOpen() {
		AdDao first = new AdDao();
		first.open(context);
		AdDao second = new AdDao();
		second.open(context);
		// Closing one DAO must not close the database another DAO still uses.
		first.close();
		second.saveAds(new ArrayList<AdInfo>(Arrays.asList(ad(1, 2, 0, 1))));
		assertEquals(1, second.getAllAds().size());
	}

	@Test
	public void rewardAdsAreUnactivatedActiveAppAdsUpToTheLimit() {
		AdDao dao = new AdDao();
		dao.open(context);
		// Of these six ads only 1, 5 and 6 qualify: ad 2 is category 3, ad 3 is activated and ad 4
		// has status 0. A limit of 5 returns all three, and a limit of 2 cuts to two.
		dao.saveAds(new ArrayList<AdInfo>(Arrays.asList(ad(1, 2, 0, 1), ad(2, 3, 0, 1), ad(3, 2, 1, 1),
				ad(4, 2, 0, 0), ad(5, 2, 0, 1), ad(6, 2, 0, 1))));
		ArrayList<AdInfo> reward = dao.getRewardAds(5);
		assertEquals(3, reward.size());
		for (AdInfo a : reward) {
			assertEquals(2, a.categoryId);
		}
		assertEquals(2, dao.getRewardAds(2).size());
	}

	@Test
	public void keepsOneConfigRow() {
		AdDao dao = new AdDao();
		dao.open(context);
		// Before the first save there is no config, so null comes back.
		assertNull(dao.getConfig());
		AppInfo config = new AppInfo();
		config.shareUrl = "http://127.0.0.1/share?code=";
		config.firstAdsNum = 3;
		config.nextAdsNum = 2;
		config.shareInterval = 600;
		dao.saveConfig(config);
		config.firstAdsNum = 4;
		// The second save overwrites the first, so firstAdsNum reads back as 4 and the other
		// fields keep their values.
		dao.saveConfig(config);
		AppInfo back = dao.getConfig();
		assertEquals("http://127.0.0.1/share?code=", back.shareUrl);
		assertEquals(4, back.firstAdsNum);
		assertEquals(2, back.nextAdsNum);
		assertEquals(600, back.shareInterval);
	}

	@Test
	public void upgradeToVersion9KeepsTheRowsAndTheOldTableOfAFailedCopy() {
		// A version 8 database is built by hand, so opening the DAO runs the upgrade to 9 on it.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("jubaoping.db"), null);
		old.execSQL("CREATE TABLE AD (_id INTEGER PRIMARY KEY AUTOINCREMENT, adsid INTEGER, name TEXT, cid INTEGER,"
				+ " ADinfoUrl TEXT, htmlCode TEXT, apkDownLoadFile TEXT, screen_b TEXT, screen_m TEXT, screen_s TEXT,"
				+ " linkUrl TEXT, apkLogoUrl TEXT, finished INTEGER, needtime INTEGER, addtime INTEGER, downmoney TEXT,"
				+ " nextmoney TEXT, taskmoney TEXT, taskday TEXT, packageName TEXT, htmlok INTEGER, lockPicok INTEGER,"
				+ " getMoney INTEGER, activate INTEGER, status INTEGER, showTimes INTEGER, summary TEXT)");
		old.execSQL("CREATE TABLE Task (_id INTEGER PRIMARY KEY AUTOINCREMENT, adsid INTEGER, name TEXT, logo TEXT,"
				+ " begintime INTEGER, endtime INTEGER, finished INTEGER, needtime INTEGER, nextMoney TEXT,"
				+ " packageName TEXT, ADinfoUrl TEXT)");
		old.execSQL("CREATE TABLE config (_id INTEGER PRIMARY KEY AUTOINCREMENT, invite_money TEXT)");
		old.execSQL("CREATE TABLE trend (_id INTEGER PRIMARY KEY AUTOINCREMENT, day INTEGER, data TEXT, value INTEGER, date_int INTEGER)");
		old.execSQL("CREATE TABLE other_user (_id INTEGER PRIMARY KEY AUTOINCREMENT, info TEXT, date TEXT)");
		old.execSQL("INSERT INTO AD (adsid, name, cid, screen_m, finished, activate, status, downmoney)"
				+ " VALUES (7, 'kept', 2, 'm.png', 4, 0, 1, '0.3')");
		old.execSQL("INSERT INTO other_user (info, date) VALUES ('用户1', '2026-01-01')");
		old.execSQL("INSERT INTO config (invite_money) VALUES ('1.00')");
		old.setVersion(8);
		old.close();

		AdDao dao = new AdDao();
		dao.open(context);
		AdInfo kept = dao.getAdById("7");
		assertEquals("kept", kept.title);
		assertEquals("m.png", kept.mediumScreenUrl);
		assertEquals("0.3", kept.downMoney);
		// The old row had activate 0, yet it reads back as 1 after the upgrade.
		assertEquals(1, kept.activated);
		// The upgraded AD table has the qdmoney and isInstall columns and still holds its one row.
		Cursor cursor = DbHelper.getInstance(context).getReadableDatabase().rawQuery("select qdmoney, isInstall from AD", null);
		assertEquals(1, cursor.getCount());
		cursor.close();
		// With one other_user row, the random pick is always that row.
		assertEquals("用户1", dao.getRandomOtherUser().title);
		// the old config lacks the newer columns, so its copy fails and its rows stay in the old table
		cursor = DbHelper.getInstance(context).getReadableDatabase().rawQuery("select invite_money from temp_config", null);
		assertEquals(1, cursor.getCount());
		cursor.close();
	}
}
