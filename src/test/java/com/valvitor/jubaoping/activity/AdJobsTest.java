/*
 * Exercises the ad flow against the test server: syncing ads and their files into AdDao, the lock
 * screen's left swipe, and the detail screen's download, install and open steps. It also covers
 * the alarms and the monitor that turn an app's time in front into rewards. Most tests start from
 * syncAds, which registers a fresh account so every reward is still unpaid, and then narrow or
 * edit the stored ads. Installation and the foreground app are faked through the shadow package
 * and activity managers. Rewards are checked through notifications 1 and 2 and through the ad
 * fields that server replies write back.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.control.AdManager;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.receiver.AlarmReceiver;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.view.LockScreenView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdJobsTest extends AppTest {

	/**
	 * Each call opens a new AdDao on the app; no instance is kept between calls.
	 */
	private AdDao dao() {
		AdDao dao = new AdDao();
		dao.open(app);
		return dao;
	}

	/** Syncs the stand-in's ads for a new account, whose rewards are all still to be earned. */
	private String syncAds() throws Exception {
		// Logs in first, then loads the config, which must be stored before its scan time can be
		// read and changed.
		String sid = logIn(newUser("ads123"), "ads123");
		loadConfig();
		// the app-use monitors of a test stop after five seconds, before they can see a later test's app in front
		com.valvitor.jubaoping.model.AppInfo config = dao().getConfig();
		config.scanTime = 5;
		dao().saveConfig(config);
		// The directories are created before the sync writes lock pictures and pages.
		AppUtils.initDirectories();
		new AdManager(app).syncAds();
		// Waits until ads 3 and 1 both have their lock picture; the null check covers the time
		// before the sync has stored the rows.
		TestServer.await(() -> {
			AdInfo ad = dao().getAdById("3");
			return ad != null && ad.lockPicOk == 1 && dao().getAdById("1").lockPicOk == 1;
		});
		return sid;
	}

	private void onlyKeep(String id) {
		for (Object ad : dao().getAllAds()) {
			// adId is compared as text because ids are passed around as strings here, so ad 3
			// becomes "3".
			if (!String.valueOf(((AdInfo) ad).adId).equals(id)) {
				// Leaves one ad, so the lock screen has no other to show.
				dao().deleteAd((AdInfo) ad);
			}
		}
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void syncStoresTheAdsWithTheirFilesAndDropsUnlistedOnes() throws Exception {
		AppUtils.initDirectories();
		// An ad the server does not list, with its picture file on disk, so the test can see the
		// sync remove both.
		AdInfo gone = new AdInfo();
		gone.adId = 99;
		gone.url = "http://127.0.0.1/files/gone.html";
		gone.mediumScreenUrl = "http://127.0.0.1/files/gone_m.png";
		dao().saveAds(new ArrayList<AdInfo>(Arrays.asList(gone)));
		File gonePic = new File(AppUtils.getLockScreenPicPath(gone.mediumScreenUrl));
		gonePic.createNewFile();

		syncAds();
		// After the sync only the server's three ads remain, ad 99's row and picture are gone, and
		// ad 1's picture and page are non-empty.
		assertEquals(3, dao().getAllAds().size());
		assertNull(dao().getAdById("99"));
		assertFalse(gonePic.exists());
		assertTrue(new File(AppUtils.getLockScreenPicPath(dao().getAdById("1").mediumScreenUrl)).length() > 0);
		TestServer.await(() -> new File(AppUtils.getAdHtmlPath(dao().getAdById("1").url)).length() > 0);

		// The local downmoney is overwritten with 9.99; after the state upload the row returns to
		// 0.50, the server's value.
		android.content.ContentValues values = new android.content.ContentValues();
		values.put("downmoney", "9.99");
		dao().updateAd(dao().getAdById("1"), values);
		new AdManager(app).uploadAdStates();
		TestServer.await(() -> "0.50".equals(dao().getAdById("1").downMoney));
	}

	@Test
	public void theLockScreenShowsAnAppAdAndItsLeftSwipeOpensTheDetail() throws Exception {
		syncAds();
		onlyKeep("1");
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		LockScreenView view = (LockScreenView) lock.findViewById(R.id.lockview_frame);
		// Ad 1 is an app ad in category 2, priced at 0.70.
		assertEquals(2, view.categoryId);
		assertEquals("￥0.70", view.priceText);
		assertNotNull(((ImageView) lock.findViewById(R.id.iv_background)).getDrawable());
		// Drags left by 45% of the view width.
		LaunchJobsTest.swipe(view, -view.getWidth() * 0.45f);
		assertEquals("AppDetailActivity", next(lock));
		// The swipe hands ad 1 to the detail screen through the application's "AD" value.
		assertEquals(1, ((AdInfo) ((MyApplication) app).getValue("AD")).adId);

		// a first-install ad without a number for its next reward shows no price
		android.content.ContentValues noNext = new android.content.ContentValues();
		noNext.put("nextmoney", "");
		dao().updateAd(dao().getAdById("1"), noNext);
		LockScreenView again = (LockScreenView) Robolectric.buildActivity(LockScreenActivity.class).setup().get().findViewById(R.id.lockview_frame);
		assertEquals("", again.priceText);
	}

	@Test
	public void aLinkAdsLeftSwipePaysAndOpensItsPage() throws Exception {
		syncAds();
		onlyKeep("3");
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		LockScreenView view = (LockScreenView) lock.findViewById(R.id.lockview_frame);
		// Ad 3 is a link ad priced at 0.05; its swipe opens ADWebActivity, and the payout arrives
		// as notification 2 and as getMoney set to 1.
		assertEquals("￥0.05", view.priceText);
		LaunchJobsTest.swipe(view, -view.getWidth() * 0.45f);
		Intent web = shadowOf(lock).getNextStartedActivity();
		assertEquals(ADWebActivity.class.getName(), web.getComponent().getClassName());
		TestServer.await(() -> shadowOf(notifications()).getNotification(2) != null);
		assertEquals("您获得了0.05元", shadowOf(shadowOf(notifications()).getNotification(2)).getContentText());
		TestServer.await(() -> dao().getAdById("3").getMoney == 1);

		// a repeat claim, as after the local mark was lost: the stand-in calls it claimed and the ad is marked paid again
		android.content.ContentValues unpaid = new android.content.ContentValues();
		unpaid.put("getMoney", 0);
		dao().updateAd(dao().getAdById("3"), unpaid);
		LockScreenActivity again = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		// The first view's width is used for the drag because both screens share the layout.
		LaunchJobsTest.swipe((LockScreenView) again.findViewById(R.id.lockview_frame), -view.getWidth() * 0.45f);
		TestServer.await(() -> dao().getAdById("3").getMoney == 1);

		// Built from the intent captured after the first swipe, the page loads ad 3's local file
		// and keeps it after common_userid_btn, and back starts MainActivity.
		ADWebActivity page = Robolectric.buildActivity(ADWebActivity.class, web).setup().get();
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/files/ad3.html"));
		page.findViewById(R.id.common_userid_btn).performClick();
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/files/ad3.html"));
		page.findViewById(R.id.common_back_btn).performClick();
		assertEquals("MainActivity", next(page));
	}

	@Test
	public void theDetailDownloadsInstallsOpensAndTheAppsUseEarns() throws Exception {
		syncAds();
		// Ad 1 goes to the detail screen through the "AD" value, which must be set before the
		// screen is built.
		AdInfo ad = dao().getAdById("1");
		((MyApplication) app).putValue("AD", ad);
		final AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class).setup().get();
		final Button action = (Button) detail.findViewById(R.id.app_detail_down_btn);
		assertEquals("下载", action.getText().toString());
		action.performClick();
		// The download finishes on its own thread; the button turning to install marks the end,
		// with finished set to 2.
		TestServer.await(() -> "安装".equals(action.getText().toString()));
		assertEquals(2, dao().getAdById("1").finished);
		// started again with the whole apk already on disk, the download counts as done
		new DownloadThread(detail).run();
		assertEquals(2, dao().getAdById("1").finished);
		// Install hands the apk to the system installer by its MIME type.
		action.performClick();
		Intent install = shadowOf(detail).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());

		// the ad's app is installed, as the installer would do
		ComponentName main = install(ad);
		// onResume is called by hand so the screen checks the install again and offers to open.
		detail.onResume();
		assertEquals("打开", action.getText().toString());
		action.performClick();
		assertEquals(ad.packageName, shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Opening schedules five alarms for ad 1, and scheduling ad 2 for 60 adds five more, for
		// ten.
		assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());
		com.valvitor.jubaoping.control.AlarmScheduler.getInstance().scheduleAds(app, 60, dao().getAdById("2"));
		assertEquals(10, shadowOf(alarms).getScheduledAlarms().size());

		// the app stays in front through the alarms: the activation reward comes back
		inFront(main);
		Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("ad", ad);
		// Five alarm deliveries with the app in front earn the activation: activated 1, finished
		// 4, ad 1 first among recent active ads, and 0.50 on notification 1.
		for (int i = 0; i < 5; i++) {
			new AlarmReceiver().onReceive(app, alarm);
		}
		TestServer.await(() -> dao().getAdById("1").activated == 1);
		assertEquals(4, dao().getAdById("1").finished);
		assertEquals(1, dao().getRecentActiveAds().get(0).adId);
		assertEquals("您获得了0.50元", shadowOf(shadowOf(notifications()).getNotification(1)).getContentText());

		// a download under way shows its share on the bar
		com.valvitor.jubaoping.model.UsageRecord part = new com.valvitor.jubaoping.model.UsageRecord();
		// 30 of 120 bytes is a quarter, so the bar shows 25.
		part.downloadedBytes = 30;
		part.totalBytes = 120;
		MyApplication.cache.put(ad.adId, part);
		// Message 1 makes the handler redraw the progress, and idling the main looper runs it.
		detail.uiHandler.sendEmptyMessage(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(25, detail.progressBar.getProgress());
	}

	private ComponentName install(AdInfo ad) {
		// Registers a launcher activity for the ad's package, so the package manager reports a
		// launchable app for it.
		ComponentName main = new ComponentName(ad.packageName, ad.packageName + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		return main;
	}

	private void inFront(ComponentName app) {
		ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
		front.topActivity = app;
		// The parameter named app hides the field, so the system service comes from this.app; the
		// task list holds one task, with the given component on top.
		shadowOf((ActivityManager) this.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(front));
	}

	@Test
	public void theMonitorActivatesAnOpenedAppOnceItHasBeenInFrontLongEnough() throws Exception {
		syncAds();
		AdInfo ad = dao().getAdById("2");
		// needTime 1 lets the monitor activate the app after a short time in front.
		ad.needTime = 1;
		// The app is installed and in front before the screen is built, so its button offers to
		// open at once.
		inFront(install(ad));
		((MyApplication) app).putValue("AD", ad);
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class).setup().get();
		Button action = (Button) detail.findViewById(R.id.app_detail_down_btn);
		assertEquals("打开", action.getText().toString());
		action.performClick();
		TestServer.await(() -> dao().getAdById("2").activated == 1);
		assertEquals("您获得了0.80元", shadowOf(shadowOf(notifications()).getNotification(2)).getContentText());
	}

	@Test
	public void dailyAndCheckInAlarmsPayByTheAdsState() throws Exception {
		String sid = syncAds();
		for (int id = 1; id <= 2; id++) {
			// Ads 1 and 2 are each activated on the server first; then the local copy is marked
			// activated with task state 4 or 5 and sent in the alarm intent.
			com.valvitor.jubaoping.task.ActivateAdTask activate = new com.valvitor.jubaoping.task.ActivateAdTask();
			activate.sid = sid;
			activate.adsId = id;
			run(activate);
			AdInfo ad = dao().getAdById(String.valueOf(id));
			ad.activated = 1;
			ad.taskState = id == 1 ? 4 : 5;
			inFront(install(ad));
			Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("ad", ad);
			// The alarm and active counts are reset before each ad's five alarms, so ad 1's counts
			// do not carry into ad 2's.
			prefs().edit().putInt("ALARM_COUNT", 0).putInt("ACTIVE_COUNT", 0).commit();
			for (int i = 0; i < 5; i++) {
				new AlarmReceiver().onReceive(app, alarm);
			}
		}
		TestServer.await(() -> shadowOf(notifications()).getNotification(1) != null && shadowOf(notifications()).getNotification(2) != null);
		// State 4 paid 0.20 on notification 1 and state 5 paid 0.10 on notification 2; ad 2 then
		// gets today's date as its checkInDate.
		assertEquals("您获得了0.20元", shadowOf(shadowOf(notifications()).getNotification(1)).getContentText());
		assertEquals("您获得了0.10元", shadowOf(shadowOf(notifications()).getNotification(2)).getContentText());
		final String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		TestServer.await(() -> {
			for (Object ad : dao().getAllAds()) {
				if (((AdInfo) ad).adId == 2 && today.equals(((AdInfo) ad).checkInDate)) {
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void detailBackReturnsToTheRewardList() throws Exception {
		syncAds();
		((MyApplication) app).putValue("AD", dao().getAdById("2"));
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class).setup().get();
		// The detail screen does not consume a volume key.
		assertFalse(detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		detail.findViewById(R.id.common_back_btn).performClick();
		assertEquals("MainActivity", next(detail));
		// Back starts MainActivity and leaves fromAppDetail set to TRUE in the application values.
		assertEquals(Boolean.TRUE, ((MyApplication) app).getValue("fromAppDetail"));
	}

	@Test
	public void listPicturesLoadFromTheStandIn() throws Exception {
		syncAds();
		final ImageView view = new ImageView(app);
		// Loads ad 2's uploadFiles picture into a bare ImageView with 0 for both sizes; the
		// drawable appearing shows that the fetch worked.
		ImageLoader.getInstance().load(dao().getAdById("2").uploadFiles, view, 0, 0);
		TestServer.await(() -> view.getDrawable() != null);
	}
}
