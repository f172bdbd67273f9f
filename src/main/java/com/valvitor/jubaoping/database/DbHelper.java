/*
 * Creates and upgrades the app's SQLite database "jubaoping.db" at schema version 9, with tables
 * AD, Task, config, trend and other_user. getInstance hands out one shared helper. On an upgrade
 * from below 9, the old tables are renamed with a temp_ prefix and onCreate builds fresh ones. The
 * rows are then copied back with INSERT ... SELECT and each temp table is dropped. Finally, AD
 * rows with finished 4 are marked activate=1.
 */
package com.valvitor.jubaoping.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	/**
	 * Public and static, so the first helper, with the Context from the first call, is kept; later
	 * Context arguments are not used.
	 */
	public static DbHelper instance;
	
	/**
	 * Synchronized so that two threads making the first call still create one helper.
	 */
	public static synchronized DbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbHelper(context);
		}
		
		return instance;
	}
	
	@SuppressLint("NewApi") private DbHelper(Context context) {
		// Version 9: SQLiteOpenHelper runs onCreate for a new file and onUpgrade when the stored
		// version is lower.
		super(context, "jubaoping.db", null, 9);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns left out of an insert take the defaults declared here, such as status 1 and
		// activate, showTimes, activeTime and isInstall 0.
		StringBuffer sqlBuffer = new StringBuffer(); 
		sqlBuffer.append("CREATE TABLE [AD] (")
		.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
		.append("[adsid] INTEGER,")
		.append("[name] TEXT,")
		.append("[cid] INTEGER,")
		.append("[ADinfoUrl] TEXT,")
		.append("[htmlCode] TEXT,")
		.append("[apkDownLoadFile] TEXT,")
		.append("[screen_b] TEXT,")
		.append("[screen_m] TEXT,")
		.append("[screen_s] TEXT,")
		.append("[linkUrl] TEXT,")
		.append("[apkLogoUrl] TEXT,")
		.append("[finished] INTEGER,")
		.append("[needtime] INTEGER,")
		.append("[addtime] INTEGER,")
		.append("[downmoney] TEXT,")
		.append("[nextmoney] TEXT,")
		.append("[taskmoney] TEXT,")
		.append("[taskday] TEXT,")
		.append("[packageName] TEXT,")
		.append("[htmlok] INTEGER,")
		.append("[lockPicok] INTEGER,")
		.append("[getMoney] INTEGER,")
		.append("[activate] INTEGER default 0,")
		.append("[status] INTEGER default 1,")
		.append("[showTimes] INTEGER default 0,")
		.append("[summary] TEXT ,")
		.append("[nexttime] INTEGER,")
		.append("[qdtime] INTEGER,")
		.append("[qdmoney] TEXT,")
		.append("[qdDate] TEXT ,")
		.append("[activeTime] INTEGER default 0,")
		.append("[isInstall] INTEGER default 0)");
		
		db.execSQL(sqlBuffer.toString());
		
		StringBuffer sqlBuffer1 = new StringBuffer();
		
		sqlBuffer1.append("CREATE TABLE [Task] (")
		.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
		.append("[adsid] INTEGER,")
		.append("[name] TEXT,")
		.append("[logo] TEXT,")
		.append("[begintime] INTEGER,")
		.append("[endtime] INTEGER,")
		.append("[finished] INTEGER,")
		.append("[needtime] INTEGER,")
		.append("[nextMoney] TEXT,")
		.append("[packageName] TEXT,")
		.append("[ADinfoUrl] TEXT)");
		
		db.execSQL(sqlBuffer1.toString());
		
		StringBuffer sqlBuffer2 = new StringBuffer();
		
		sqlBuffer2.append("CREATE TABLE [config] (")
		.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
		.append("[invite_money] TEXT,")
		.append("[invite_instruction] TEXT,")
		.append("[first_ads_num] INTEGER,")
		.append("[next_ads_num] INTEGER,")
		.append("[ad_showtimes] INTEGER,")
		.append("[share_url] TEXT,")
		.append("[share_icon] TEXT,")
		.append("[share_text] TEXT,")
		.append("[share_title] TEXT,")
		.append("[scantime] INTEGER,")
		.append("[share_time] INTEGER default 604800)");
		
		db.execSQL(sqlBuffer2.toString());
		
		StringBuffer sqlBuffer3 = new StringBuffer();
		
		sqlBuffer3.append("CREATE TABLE [trend] (")
		.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
		.append("[day] INTEGER,")
		.append("[data] TEXT,")
		.append("[value] INTEGER,")
		.append("[date_int] INTEGER)");
		
		db.execSQL(sqlBuffer3.toString());
		
		StringBuffer sqlBuffer4 = new StringBuffer();
		
		sqlBuffer4.append("CREATE TABLE [other_user] (")
		.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
		.append("[info] TEXT,")
		.append("[date] TEXT)");
		
		db.execSQL(sqlBuffer4.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Walks every version from oldVersion to newVersion, but only step 9 does work: upgrading
		// from 7 to 9 runs steps 7 and 8 as no-ops, then the rebuild once.
		for (int i = oldVersion; i <= newVersion; i++) {
			switch (i) {
			case 9:
				System.out.println("数据库更新升级");
				try {
					 // All five renames share one try, so a failing rename skips the ones after
					 // it.
					 db.execSQL("alter table AD rename to temp_AD");
					 db.execSQL("alter table Task rename to temp_TASK");
					 db.execSQL("alter table config rename to temp_config");
					 db.execSQL("alter table trend rename to temp_trend");
					 db.execSQL("alter table other_user rename to temp_other_user");
				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				// Must follow the renames, since the CREATE TABLE statements need the old names
				// free.
				this.onCreate(db);
				
				try {
					// Copies by name. AD columns not listed, such as nexttime, qdtime, qdmoney,
					// qdDate, activeTime and isInstall, start as null or their default, and _id is
					// left for AUTOINCREMENT to assign.
					db.execSQL("INSERT INTO AD  (adsid,name,cid,ADinfoUrl,htmlCode,apkDownLoadFile,screen_b,screen_m,screen_s,linkUrl,apkLogoUrl,"
							+ "finished,needtime,addtime,downmoney,nextmoney,taskmoney,taskday,packageName,htmlok,lockPicok,getMoney,activate,status,"
							+ "showTimes,summary)" 
							+ " SELECT adsid,name,cid,ADinfoUrl,htmlCode,apkDownLoadFile,screen_b,screen_m,screen_s,linkUrl,apkLogoUrl,finished,needtime,"
							+ "addtime,downmoney,nextmoney,taskmoney,taskday,packageName,htmlok,lockPicok,getMoney,activate,status,showTimes,summary"
							+ " FROM temp_AD;");
					db.execSQL("drop table if exists temp_AD");

				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				try {
					// Copies by position with null for _id, so the SELECT list must follow the new
					// Task column order exactly.
					db.execSQL("INSERT INTO Task SELECT null,adsid,name,logo,"
							+ "begintime,endtime,finished,needtime,nextMoney,"
							+ "packageName,ADinfoUrl"
							+ " FROM temp_TASK;");
					db.execSQL("drop table if exists temp_TASK");

				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				try {
					// Each copy has its own try and drops its temp table only once it has copied, so
					// a failed copy leaves that table empty, keeps the old rows in the temp table, and
					// the other copies still run.
					db.execSQL("INSERT INTO config (_id,invite_money,invite_instruction,first_ads_num,next_ads_num,ad_showtimes,share_url,"
							+ "share_icon,share_text,share_title,scantime,share_time)" 
							+ " SELECT null,invite_money,invite_instruction,first_ads_num,next_ads_num,"
							+ " ad_showtimes,share_url,share_icon,share_text,share_title,scantime,share_time"
							+ " FROM temp_config;");
					db.execSQL("drop table if exists temp_config");

				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				try {
					// Passing null for _id lets AUTOINCREMENT number the copied rows afresh.
					db.execSQL("INSERT INTO trend (_id,day,data,value,date_int)" 
							+ " SELECT null,day,data,value,date_int"
							+ " FROM temp_trend;");
					db.execSQL("drop table if exists temp_trend");
				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				try {
					db.execSQL("INSERT INTO other_user (_id,info,date) SELECT null,info,date FROM temp_other_user;");
					db.execSQL("drop table if exists temp_other_user");
				}catch (SQLException e) {
					e.printStackTrace();
				}
				
				// Runs outside any try, after all copies, so it also covers AD rows just copied;
				// an error here reaches the caller.
				db.execSQL("UPDATE AD SET activate=1 WHERE finished =4");
				
				break;
			default:
				break;
			}
		}
	}

}
