/*
 * Keeps the app's ads and related data in a local SQLite database: the AD table, timed Task rows,
 * a one-row config, reward trend points and a queue of other-user notices. Each method wraps its
 * statements in a transaction on the handle that open obtains from DbHelper, and close gives that
 * handle back. Readers turn each cursor row into a fresh AdInfo, AppInfo, Reward or Notice by
 * column name, while writers insert by position. saveAds and getRecentActiveAds ask
 * AppUtils.isAppInstalled about the device, so the stored installed flag and the recent list
 * depend on what is installed. Most writes to ads, tasks and trends synchronise on one static lock
 * shared by all instances; clearTestAds, the readers, and the config and notice methods take no
 * lock.
 */
package com.valvitor.jubaoping.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.AppInfo;
import com.valvitor.jubaoping.model.Notice;
import com.valvitor.jubaoping.model.Reward;
import com.valvitor.jubaoping.model.TaskRecord;
import com.valvitor.jubaoping.task.AppUtils;

import java.util.ArrayList;

public class AdDao
{
  /**
   * Zero-length array used only as a monitor. Because it is static, it serialises the locked
   * writers across every AdDao instance, not just within one.
   */
  private static final byte[] LOCK = new byte[0];
  /**
   * Null until open runs. Every method dereferences it, so a call made before open throws
   * NullPointerException.
   */
  private SQLiteDatabase database;
  private DbHelper dbHelper;
  private Context context;

  public AdInfo getAdById(String id)
  {
    Cursor cursor = null;
    AdInfo ad = null;
    // The transaction wraps only the creation of the cursor. If the query throws, endTransaction
    // runs without setTransactionSuccessful and the exception propagates. The rows are stepped
    // through after the transaction has ended.
    this.database.beginTransaction();
    try {
      cursor = this.database.query("AD", null, "adsid=?", new String[] { id }, null, null, null);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    // If several rows share the adsid, each one overwrites ad and the last is returned. No match
    // leaves ad null. qdDate, isInstall and activeTime are not read, so those fields keep AdInfo's
    // initial values.
    while (cursor.moveToNext()) {
      ad = new AdInfo();
      ad.loadTime = cursor.getInt(cursor.getColumnIndex("addtime"));
      ad.url = cursor.getString(cursor.getColumnIndex("ADinfoUrl"));
      ad.adId = cursor.getInt(cursor.getColumnIndex("adsid"));
      ad.fileUrl = cursor.getString(cursor.getColumnIndex("apkDownLoadFile"));
      ad.uploadFiles = cursor.getString(cursor.getColumnIndex("apkLogoUrl"));
      ad.categoryId = cursor.getInt(cursor.getColumnIndex("cid"));
      ad.downMoney = cursor.getString(cursor.getColumnIndex("downmoney"));
      ad.finished = cursor.getInt(cursor.getColumnIndex("finished"));
      ad.getMoney = cursor.getInt(cursor.getColumnIndex("getMoney"));
      ad.html = cursor.getString(cursor.getColumnIndex("htmlCode"));
      ad.htmlOk = cursor.getInt(cursor.getColumnIndex("htmlok"));
      ad.linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
      ad.lockPicOk = cursor.getInt(cursor.getColumnIndex("lockPicok"));
      ad.title = cursor.getString(cursor.getColumnIndex("name"));
      ad.needTime = cursor.getInt(cursor.getColumnIndex("needtime"));
      ad.nextMoney = cursor.getString(cursor.getColumnIndex("nextmoney"));
      ad.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
      ad.bigScreenUrl = cursor.getString(cursor.getColumnIndex("screen_b"));
      ad.mediumScreenUrl = cursor.getString(cursor.getColumnIndex("screen_m"));
      ad.smallScreenUrl = cursor.getString(cursor.getColumnIndex("screen_s"));
      ad.taskDay = cursor.getString(cursor.getColumnIndex("taskday"));
      ad.taskMoney = cursor.getString(cursor.getColumnIndex("taskmoney"));
      ad.activated = cursor.getInt(cursor.getColumnIndex("activate"));
      ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
      ad.status = cursor.getInt(cursor.getColumnIndex("status"));
      ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
      ad.summary = cursor.getString(cursor.getColumnIndex("summary"));
      ad.nextTime = cursor.getInt(cursor.getColumnIndex("nexttime"));
      ad.qdTime = cursor.getInt(cursor.getColumnIndex("qdtime"));
      ad.checkInMoney = cursor.getString(cursor.getColumnIndex("qdmoney"));
    }
    if (cursor != null) {
      cursor.close();
    }
    return ad;
  }

  public ArrayList<AdInfo> getRewardAds(int adCount)
  {
    ArrayList list = new ArrayList();
    AdInfo ad = null;
    Cursor cursor = null;
    this.database.beginTransaction();
    try {
      // adCount is concatenated into the SQL. SQLite treats a negative LIMIT as no limit, and 0
      // gives an empty list. Only ads with cid 2, activate 0, status 1 and isInstall 0 qualify.
      // With no ORDER BY, SQLite decides which of them fill the limit.
      cursor = this.database.rawQuery(
        "select * from AD where activate =0 and status =1 and isInstall=0 and cid = 2 limit " + adCount, null);

      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    if (cursor != null)
    {
      System.out.println("奖励广告个数：" + cursor.getCount());
      while (cursor.moveToNext()) {
        ad = new AdInfo();
        // nexttime, qdtime, qdmoney and activeTime are not read here, so those fields keep
        // AdInfo's initial values.
        ad.loadTime = cursor.getInt(cursor.getColumnIndex("addtime"));
        ad.url = cursor.getString(cursor.getColumnIndex("ADinfoUrl"));
        ad.adId = cursor.getInt(cursor.getColumnIndex("adsid"));
        ad.fileUrl = cursor.getString(cursor.getColumnIndex("apkDownLoadFile"));
        ad.uploadFiles = cursor.getString(cursor.getColumnIndex("apkLogoUrl"));
        ad.categoryId = cursor.getInt(cursor.getColumnIndex("cid"));
        ad.downMoney = cursor.getString(cursor.getColumnIndex("downmoney"));
        ad.finished = cursor.getInt(cursor.getColumnIndex("finished"));
        ad.getMoney = cursor.getInt(cursor.getColumnIndex("getMoney"));
        ad.html = cursor.getString(cursor.getColumnIndex("htmlCode"));
        ad.htmlOk = cursor.getInt(cursor.getColumnIndex("htmlok"));
        ad.linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
        ad.lockPicOk = cursor.getInt(cursor.getColumnIndex("lockPicok"));
        ad.title = cursor.getString(cursor.getColumnIndex("name"));
        ad.needTime = cursor.getInt(cursor.getColumnIndex("needtime"));
        ad.nextMoney = cursor.getString(cursor.getColumnIndex("nextmoney"));
        ad.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        ad.bigScreenUrl = cursor.getString(cursor.getColumnIndex("screen_b"));
        ad.mediumScreenUrl = cursor.getString(cursor.getColumnIndex("screen_m"));
        ad.smallScreenUrl = cursor.getString(cursor.getColumnIndex("screen_s"));
        ad.taskDay = cursor.getString(cursor.getColumnIndex("taskday"));
        ad.taskMoney = cursor.getString(cursor.getColumnIndex("taskmoney"));
        ad.activated = cursor.getInt(cursor.getColumnIndex("activate"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.status = cursor.getInt(cursor.getColumnIndex("status"));
        ad.summary = cursor.getString(cursor.getColumnIndex("summary"));
        ad.checkInDate = cursor.getString(cursor.getColumnIndex("qdDate"));
        // The query fixes isInstall at 0, so every ad returned here has installed 0.
        ad.installed = cursor.getInt(cursor.getColumnIndex("isInstall"));
        list.add(ad);
      }
      if (cursor != null) {
        cursor.close();
      }
      return list;
    }
    return list;
  }

  public void deleteExpiredAds()
  {
    synchronized (LOCK) {
      // Seconds since the epoch, the unit addtime is compared in. With time 5,000,000 the cutoff
      // is 5,000,000 − 3,456,000 = 1,544,000. An ad with addtime 1,543,999 is deleted and one with
      // 1,544,000 is kept, since the test is strict.
      int time = (int)(System.currentTimeMillis() / 1000L);
      this.database.beginTransaction();
      try {
        // drops ads added more than 40 days ago
        this.database.delete("AD", "addtime<?", new String[] { String.valueOf(time - 3456000) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  /**
   * Must run before any other method. It sets database and the context that saveAds and
   * getRecentActiveAds pass to AppUtils.isAppInstalled. It synchronises on this instance, not on
   * LOCK. The database is shared by every AdDao: each holds a reference of its own, which close
   * gives back, so one DAO's close leaves the others' database open.
   */
  public synchronized void open(Context context)
  {
    this.dbHelper = DbHelper.getInstance(context);
    this.database = this.dbHelper.getWritableDatabase();
    this.database.acquireReference();
    this.context = context;
  }

  public void deleteAd(AdInfo ad)
  {
    synchronized (LOCK) {
      this.database.beginTransaction();
      try {
        // Only ad.adId is used, and every row with that adsid is removed. If no row matches,
        // nothing changes. Task rows for the ad stay; removeAdAndTasks deletes those.
        this.database.delete("AD", "adsid= ?", new String[] { String.valueOf(ad.adId) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  public void updateAd(AdInfo ad, ContentValues values)
  {
    synchronized (LOCK) {
      this.database.beginTransaction();
      try {
        // Only the columns present in values change, on every row with ad.adId; the other fields
        // of ad are ignored. Android's update rejects an empty ContentValues with
        // IllegalArgumentException, which escapes after this transaction rolls back.
        this.database.update("AD", values, "adsid = ?", new String[] { 
          String.valueOf(ad.adId) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  public void saveConfig(AppInfo config)
  {
    this.database.beginTransaction();
    try {
      // The delete and the insert share one transaction. Afterwards config holds exactly the new
      // row, or is unchanged if the insert throws.
      this.database.delete("config", null, null);
      // VALUES without a column list binds by position. null fills the first column, and the
      // eleven values must follow the config table's column order. getConfig reads them back by
      // column name.
      this.database.execSQL("INSERT INTO config VALUES(null, ?, ?,?,?,?,?,?,?,?,?,?)", 
        new Object[] { config.inviteMoney, config.inviteRule, 
        Integer.valueOf(config.firstAdsNum), Integer.valueOf(config.nextAdsNum), 
        Integer.valueOf(config.adShowTimes), config.shareUrl, config.shareImageUrl, config.shareText, 
        config.shareTitle, Integer.valueOf(config.scanTime), Integer.valueOf(config.shareInterval) });

      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void insertOtherUser(Notice notice)
  {
    this.database.beginTransaction();
    try {
      // Positional insert: null goes to the first column, then title and content fill the next two
      // in table order.
      this.database.execSQL("INSERT INTO other_user VALUES(null, ?, ?)", 
        new Object[] { notice.title, notice.content });
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void deleteTask(TaskRecord task)
  {
    synchronized (LOCK) {
      System.out.println("删除指定任务：" + task.taskName);
      this.database.beginTransaction();
      try {
        this.database.delete("Task", "_id= ? ", new String[] { 
          String.valueOf(task.status) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  /**
   * Stores the record as a Task row: taskId as adsid, its name, start and end times and duration.
   */
  public void insertTask(TaskRecord task)
  {
    synchronized (LOCK) {
      this.database.beginTransaction();
      try {
        // Because the columns are named, any column left out, _id included, takes its default.
        // getActiveAds counts a task as running while begintime < now < endtime, in seconds.
        this.database.execSQL("INSERT INTO Task (adsid, name, begintime, endtime, needtime) VALUES(?, ?, ?, ?, ?)", 
          new Object[] { Integer.valueOf(task.taskId), task.taskName, Integer.valueOf(task.startTime), 
          Integer.valueOf(task.endTime), Integer.valueOf(task.duration) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  public void insertTrend(Reward trend)
  {
    synchronized (LOCK) {
      this.database.beginTransaction();
      try {
        // Positional insert of null, day, label, value and dateInt. getTrends reads them back by
        // name, with the data column becoming label.
        this.database.execSQL("INSERT INTO trend VALUES(null, ?, ?, ?, ?)", 
          new Object[] { Integer.valueOf(trend.day), trend.label, Float.valueOf(trend.value), 
          Integer.valueOf(trend.dateInt) });

        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  public void saveAds(final ArrayList<AdInfo> ads)
  {
    synchronized (LOCK) {
      // LOCK is held for the whole list, so other locked writers wait until every ad has been
      // checked. Each insert still commits in its own transaction, so an exception midway keeps
      // the ads inserted before it.
      for (int i = 0; i < ads.size(); i++) {
        AdInfo info = (AdInfo)ads.get(i);
        // Ads already stored under the same adsid are skipped, not updated. An id repeated inside
        // the list is inserted once, because the second lookup finds the row the first one wrote.
        AdInfo ad = getAdById(String.valueOf(info.adId));
        if (ad == null) {
          if (AppUtils.isAppInstalled(this.context, info)) {
            // This sets installed on the caller's object before the insert. An ad whose app is
            // already installed is stored with installed 1.
            info.installed = 1;
          }
          this.database.beginTransaction();
          try {
            // Thirty-two values follow the leading null and bind by position, so their order has
            // to match the AD table's column order. The readers map columns back by name, for
            // example loadTime into addtime and installed into isInstall.
            this.database.execSQL("INSERT INTO AD VALUES(null, ?, ?, ?,?, ?, ?, ?,?, ?, ?,?, ?, ?,?, ?, ?,?,?,?,?, ?,?, ?, ?,?, ?,?, ?,?,?,?,?)", 
              new Object[] { Integer.valueOf(info.adId), info.title, Integer.valueOf(info.categoryId), info.url, info.html, info.fileUrl, 
              info.bigScreenUrl, info.mediumScreenUrl, info.smallScreenUrl, 
              info.linkUrl, info.uploadFiles, Integer.valueOf(info.finished), 
              Integer.valueOf(info.needTime), 
              Integer.valueOf(info.loadTime), info.downMoney, info.nextMoney, info.taskMoney, 
              info.taskDay, info.packageName, Integer.valueOf(info.htmlOk), Integer.valueOf(info.lockPicOk), 
              Integer.valueOf(info.getMoney), Integer.valueOf(info.activated), 
              Integer.valueOf(info.status), Integer.valueOf(info.showTimes), 
              info.summary, Integer.valueOf(info.nextTime), Integer.valueOf(info.qdTime), info.checkInMoney, 

              info.checkInDate, Integer.valueOf(info.activeTime), Integer.valueOf(info.installed) });

            this.database.setTransactionSuccessful();
          } finally {
            this.database.endTransaction();
          }
        }
      }
    }
  }

  /**
   * The first query caps showTimes below config.adShowTimes (the ad_showtimes column),
   * when that is positive. Otherwise the cap is 5. Only when that query finds no rows is the
   * broader query below run.
   */
  public ArrayList<AdInfo> getActiveAds()
  {
    ArrayList ads = new ArrayList();

    AdInfo ad = null;

    // getConfig runs and ends its own transaction before this one begins, so the two are not
    // nested.
    AppInfo config = getConfig();
    this.database.beginTransaction();
    Cursor cursor = null;
    long time = System.currentTimeMillis() / 1000L;
    try
    {
      // With adShowTimes 3 the filter is showTimes<3, which keeps ads shown 0, 1 or 2 times. A
      // missing config or adShowTimes 0 falls to the else branch with a cap of 5.
      if ((config != null) && (config.adShowTimes > 0)) {
        cursor = this.database.query("AD", 
          null, 
          "activate=? and status=? and showTimes<? and isInstall=0", new String[] { 
          "0", "1", "" + config.adShowTimes }, null, null, null);
      }
      else
      {
        cursor = this.database.query("AD", 
          null, 
          "activate=? and status=? and showTimes<? and isInstall=0", new String[] { 
          "0", "1", "5" }, null, null, null);
      }

      if ((cursor == null) || (cursor.getCount() == 0)) {
        if (cursor != null) cursor.close();
        // SQL binds AND tighter than OR, so this reads as (activate 0, status 1, isInstall 0) OR
        // the ad has a Task with begintime < now < endtime. The second branch can return activated
        // or installed ads, and neither branch caps showTimes. With now 1000, a task from 900 to
        // 1100 qualifies, but one from 1000 to 1100 does not.
        cursor = this.database.query("AD", 
          null, 
          "activate=? and status=? and isInstall=0 or adsid in(select adsid from Task where begintime<? and endtime>?)", new String[] { 
          "0", "1", time + "", time + "" }, null, null, null);
      }

      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

    if (cursor != null)
    {
      // isInstall and activeTime are not read, so those AdInfo fields keep their initial values.
      while (cursor.moveToNext()) {
        ad = new AdInfo();
        ad.loadTime = cursor.getInt(cursor.getColumnIndex("addtime"));
        ad.url = cursor.getString(cursor.getColumnIndex("ADinfoUrl"));
        ad.adId = cursor.getInt(cursor.getColumnIndex("adsid"));
        ad.fileUrl = cursor.getString(cursor.getColumnIndex("apkDownLoadFile"));
        ad.uploadFiles = cursor.getString(cursor.getColumnIndex("apkLogoUrl"));
        ad.categoryId = cursor.getInt(cursor.getColumnIndex("cid"));
        ad.downMoney = cursor.getString(cursor.getColumnIndex("downmoney"));
        ad.finished = cursor.getInt(cursor.getColumnIndex("finished"));
        ad.getMoney = cursor.getInt(cursor.getColumnIndex("getMoney"));
        ad.html = cursor.getString(cursor.getColumnIndex("htmlCode"));
        ad.htmlOk = cursor.getInt(cursor.getColumnIndex("htmlok"));
        ad.linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
        ad.lockPicOk = cursor.getInt(cursor.getColumnIndex("lockPicok"));
        ad.title = cursor.getString(cursor.getColumnIndex("name"));
        ad.needTime = cursor.getInt(cursor.getColumnIndex("needtime"));
        ad.nextMoney = cursor.getString(cursor.getColumnIndex("nextmoney"));
        ad.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        ad.bigScreenUrl = cursor.getString(cursor.getColumnIndex("screen_b"));
        ad.mediumScreenUrl = cursor.getString(cursor.getColumnIndex("screen_m"));
        ad.smallScreenUrl = cursor.getString(cursor.getColumnIndex("screen_s"));
        ad.taskDay = cursor.getString(cursor.getColumnIndex("taskday"));
        ad.taskMoney = cursor.getString(cursor.getColumnIndex("taskmoney"));
        ad.activated = cursor.getInt(cursor.getColumnIndex("activate"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.status = cursor.getInt(cursor.getColumnIndex("status"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.summary = cursor.getString(cursor.getColumnIndex("summary"));
        ad.nextTime = cursor.getInt(cursor.getColumnIndex("nexttime"));
        ad.qdTime = cursor.getInt(cursor.getColumnIndex("qdtime"));
        ad.checkInMoney = cursor.getString(cursor.getColumnIndex("qdmoney"));
        ad.checkInDate = cursor.getString(cursor.getColumnIndex("qdDate"));
        ads.add(ad);
      }
      if (cursor != null) {
        cursor.close();
      }
      return ads;
    }
    return ads;
  }

  public void deleteOtherUser(int type)
  {
    this.database.beginTransaction();
    try {
      // type holds a row _id, as getRandomOtherUser fills it. An unknown id deletes nothing.
      this.database.delete("other_user", "_id= ? ", new String[] { String.valueOf(type) });
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void removeAdAndTasks(AdInfo ad)
  {
    synchronized (LOCK) {
      System.out.println("删除下架广告   " + ad.title + "   所有任务");
      int now = (int)(System.currentTimeMillis() / 1000L);
      this.database.beginTransaction();
      try {
        // This first purges every Task whose endtime has passed, for all ads, and then every Task
        // of this ad. Both deletes commit or roll back together. The AD row itself is not deleted
        // here.
        this.database.delete("Task", "endtime< ?", new String[] { now + "" });
        this.database.delete("Task", "adsid= ? ", new String[] { String.valueOf(ad.adId) });
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    }
  }

  public void saveTrends(ArrayList<Reward> trends)
  {
    synchronized (LOCK) {
      // A null list leaves trend untouched, while an empty list clears it.
      if (trends != null) {
        this.database.beginTransaction();
        try {
          // The clear commits on its own before any insert. If an insert throws, the table keeps
          // only the trends added before it.
          this.database.execSQL("delete from trend");
          this.database.setTransactionSuccessful();
        } finally {
          this.database.endTransaction();
        }
        for (int i = 0; i < trends.size(); i++) {
          Reward trend = (Reward)trends.get(i);
          // insertTrend takes LOCK again. Java monitors are reentrant, so holding the lock here
          // does not block that call.
          insertTrend(trend);
        }
      }
    }
  }

  public ArrayList<AdInfo> getAllAds()
  {
    ArrayList ads = new ArrayList();
    AdInfo ad = null;
    Cursor cursor = null;
    this.database.beginTransaction();
    try {
      // No selection, so every AD row is returned, including inactive and installed ones, in
      // SQLite's own order.
      cursor = this.database.query("AD", null, null, null, null, null, null);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    if (cursor != null) {
      while (cursor.moveToNext()) {
        ad = new AdInfo();
        ad.loadTime = cursor.getInt(cursor.getColumnIndex("addtime"));
        ad.url = cursor.getString(cursor.getColumnIndex("ADinfoUrl"));
        ad.adId = cursor.getInt(cursor.getColumnIndex("adsid"));
        ad.fileUrl = cursor.getString(cursor.getColumnIndex("apkDownLoadFile"));
        ad.uploadFiles = cursor.getString(cursor.getColumnIndex("apkLogoUrl"));
        ad.categoryId = cursor.getInt(cursor.getColumnIndex("cid"));
        ad.downMoney = cursor.getString(cursor.getColumnIndex("downmoney"));
        ad.finished = cursor.getInt(cursor.getColumnIndex("finished"));
        ad.getMoney = cursor.getInt(cursor.getColumnIndex("getMoney"));
        ad.html = cursor.getString(cursor.getColumnIndex("htmlCode"));
        ad.htmlOk = cursor.getInt(cursor.getColumnIndex("htmlok"));
        ad.linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
        ad.lockPicOk = cursor.getInt(cursor.getColumnIndex("lockPicok"));
        ad.title = cursor.getString(cursor.getColumnIndex("name"));
        ad.needTime = cursor.getInt(cursor.getColumnIndex("needtime"));
        ad.nextMoney = cursor.getString(cursor.getColumnIndex("nextmoney"));
        ad.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        ad.bigScreenUrl = cursor.getString(cursor.getColumnIndex("screen_b"));
        ad.mediumScreenUrl = cursor.getString(cursor.getColumnIndex("screen_m"));
        ad.smallScreenUrl = cursor.getString(cursor.getColumnIndex("screen_s"));
        ad.taskDay = cursor.getString(cursor.getColumnIndex("taskday"));
        ad.taskMoney = cursor.getString(cursor.getColumnIndex("taskmoney"));
        ad.activated = cursor.getInt(cursor.getColumnIndex("activate"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.status = cursor.getInt(cursor.getColumnIndex("status"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.summary = cursor.getString(cursor.getColumnIndex("summary"));
        ad.nextTime = cursor.getInt(cursor.getColumnIndex("nexttime"));
        ad.qdTime = cursor.getInt(cursor.getColumnIndex("qdtime"));
        ad.checkInMoney = cursor.getString(cursor.getColumnIndex("qdmoney"));
        ad.checkInDate = cursor.getString(cursor.getColumnIndex("qdDate"));
        ads.add(ad);
      }
      if (cursor != null) {
        cursor.close();
      }
      return ads;
    }
    return ads;
  }

  /**
   * Takes ads with activate=1 whose activeTime is later than now minus 604800 s (7 × 86400). It
   * keeps only those whose app AppUtils.isAppInstalled reports as installed.
   */
  public ArrayList<AdInfo> getRecentActiveAds()
  {
    ArrayList ads = new ArrayList();
    AdInfo ad = null;
    Cursor cursor = null;
    this.database.beginTransaction();
    try {
      long now = System.currentTimeMillis() / 1000L;
      long sevenDays = 604800L;

      // now and the cutoff are concatenated as numbers. With now 2,000,000 the cutoff is 2,000,000
      // − 604,800 = 1,395,200. An ad with activeTime 1,395,201 qualifies and one with 1,395,200
      // does not.
      String sql = "select * from AD where activeTime>" + (now - sevenDays) + 
        " and activate=1";
      cursor = this.database.rawQuery(sql, null);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    if (cursor != null) {
      while (cursor.moveToNext()) {
        ad = new AdInfo();
        ad.loadTime = cursor.getInt(cursor.getColumnIndex("addtime"));
        ad.url = cursor.getString(cursor.getColumnIndex("ADinfoUrl"));
        ad.adId = cursor.getInt(cursor.getColumnIndex("adsid"));
        ad.fileUrl = cursor.getString(cursor.getColumnIndex("apkDownLoadFile"));
        ad.uploadFiles = cursor.getString(cursor.getColumnIndex("apkLogoUrl"));
        ad.categoryId = cursor.getInt(cursor.getColumnIndex("cid"));
        ad.downMoney = cursor.getString(cursor.getColumnIndex("downmoney"));
        ad.finished = cursor.getInt(cursor.getColumnIndex("finished"));
        ad.getMoney = cursor.getInt(cursor.getColumnIndex("getMoney"));
        ad.html = cursor.getString(cursor.getColumnIndex("htmlCode"));
        ad.htmlOk = cursor.getInt(cursor.getColumnIndex("htmlok"));
        ad.linkUrl = cursor.getString(cursor.getColumnIndex("linkUrl"));
        ad.lockPicOk = cursor.getInt(cursor.getColumnIndex("lockPicok"));
        ad.title = cursor.getString(cursor.getColumnIndex("name"));
        ad.needTime = cursor.getInt(cursor.getColumnIndex("needtime"));
        ad.nextMoney = cursor.getString(cursor.getColumnIndex("nextmoney"));
        ad.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        ad.bigScreenUrl = cursor.getString(cursor.getColumnIndex("screen_b"));
        ad.mediumScreenUrl = cursor.getString(cursor.getColumnIndex("screen_m"));
        ad.smallScreenUrl = cursor.getString(cursor.getColumnIndex("screen_s"));
        ad.taskDay = cursor.getString(cursor.getColumnIndex("taskday"));
        ad.taskMoney = cursor.getString(cursor.getColumnIndex("taskmoney"));
        ad.activated = cursor.getInt(cursor.getColumnIndex("activate"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.status = cursor.getInt(cursor.getColumnIndex("status"));
        ad.showTimes = cursor.getInt(cursor.getColumnIndex("showTimes"));
        ad.summary = cursor.getString(cursor.getColumnIndex("summary"));
        ad.nextTime = cursor.getInt(cursor.getColumnIndex("nexttime"));
        ad.qdTime = cursor.getInt(cursor.getColumnIndex("qdtime"));
        ad.checkInMoney = cursor.getString(cursor.getColumnIndex("qdmoney"));
        ad.checkInDate = cursor.getString(cursor.getColumnIndex("qdDate"));
        ad.activeTime = cursor.getInt(cursor.getColumnIndex("activeTime"));

        // The install check runs once per row after the query, using the context stored by open.
        // The returned list can therefore be shorter than the cursor.
        if (AppUtils.isAppInstalled(this.context, ad)) {
          ads.add(ad);
        }
      }
      if (cursor != null) {
        cursor.close();
      }
      return ads;
    }
    return ads;
  }

  public void close()
  {
    this.database.close();
  }

  /**
   * Returns null when config is empty, and with several rows the last one read wins. getActiveAds
   * uses adShowTimes as the showTimes cap.
   */
  public AppInfo getConfig()
  {
    Cursor cursor = null;
    this.database.beginTransaction();
    try {
      cursor = this.database.rawQuery("select * from config", null);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    AppInfo config = null;
    if (cursor != null) {
      // There is no ORDER BY, so which row comes last depends on SQLite's scan order. After
      // saveConfig the table holds exactly one row.
      while (cursor.moveToNext()) {
        config = new AppInfo();
        config.inviteMoney = cursor.getString(cursor.getColumnIndex("invite_money"));
        config.inviteRule = cursor.getString(cursor.getColumnIndex("invite_instruction"));
        config.firstAdsNum = cursor.getInt(cursor.getColumnIndex("first_ads_num"));
        config.nextAdsNum = cursor.getInt(cursor.getColumnIndex("next_ads_num"));
        config.adShowTimes = cursor.getInt(cursor.getColumnIndex("ad_showtimes"));
        config.shareImageUrl = cursor.getString(cursor.getColumnIndex("share_icon"));
        config.shareText = cursor.getString(cursor.getColumnIndex("share_text"));
        config.shareTitle = cursor.getString(cursor.getColumnIndex("share_title"));
        config.shareUrl = cursor.getString(cursor.getColumnIndex("share_url"));
        config.scanTime = cursor.getInt(cursor.getColumnIndex("scantime"));
        config.shareInterval = cursor.getInt(cursor.getColumnIndex("share_time"));
      }
      if (cursor != null) {
        cursor.close();
      }
      return config;
    }
    return config;
  }

  /**
   * Rows come back ordered by date_int ascending (dateInt).
   */
  public ArrayList<Reward> getTrends()
  {
    ArrayList trends = new ArrayList();
    Cursor cursor = null;

    this.database.beginTransaction();
    try {
      cursor = this.database.rawQuery("select * from trend order by date_int", null);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    // Each row becomes a Reward, with the data column read into label. An empty trend table yields
    // an empty list.
    while (cursor.moveToNext()) {
      Reward trend = new Reward();
      trend.label = cursor.getString(cursor.getColumnIndex("data"));
      trend.day = cursor.getInt(cursor.getColumnIndex("day"));
      trend.value = cursor.getFloat(cursor.getColumnIndex("value"));
      trend.dateInt = cursor.getInt(cursor.getColumnIndex("date_int"));
      trends.add(trend);
    }
    cursor.close();
    return trends;
  }

  public void clearTestAds()
  {
    this.database.beginTransaction();
    try {
      // Removes every AD row whatever its status, and takes no LOCK. Task rows are left in place.
      this.database.execSQL("delete from AD ");
      System.out.println("清除试用广告");
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public Notice getRandomOtherUser()
  {
    Cursor cursor = null;
    Notice user = null;
    this.database.beginTransaction();
    try {
      // Ordering by RANDOM() with limit 1 picks a single row at random. The caller then deletes
      // it, so each notice is handed out once.
      cursor = this.database.rawQuery(
        "select * from other_user order by RANDOM() limit 1", null);

      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    if (cursor != null) {
      while (cursor.moveToNext()) {
        user = new Notice();
        // The row's _id is carried in type so that deleteOtherUser can find the row again.
        user.type = cursor.getInt(cursor.getColumnIndex("_id"));
        user.content = cursor.getString(cursor.getColumnIndex("date"));
        user.title = cursor.getString(cursor.getColumnIndex("info"));
      }
      cursor.close();
      // The delete runs in a separate transaction after the cursor is closed. An empty table
      // returns null and deletes nothing.
      if (user != null) {
        deleteOtherUser(user.type);
      }
      return user;
    }
    return user;
  }

  public void clearOtherUsers()
  {
    this.database.beginTransaction();
    try {
      // Empties the notice queue. getRandomOtherUser then returns null until insertOtherUser adds
      // rows.
      this.database.execSQL("delete from other_user");
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
