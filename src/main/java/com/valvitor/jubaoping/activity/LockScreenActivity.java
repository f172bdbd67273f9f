/*
 * Shows a lock screen over the keyguard with the date, the time, a background picture, and price
 * and balance texts held by a LockScreenView. On creation it picks a random active ad from AdDao
 * and decodes that ad's medium image scaled down to the screen. When there is no ad, or its image
 * cannot be used, it shows a bundled background instead, and adInfo is null exactly when that
 * fallback is shown. A shown ad has its show count raised in the database and sets the view's
 * category and price, and it is passed to AdManager when the activity is destroyed. The back key
 * is swallowed, and a ClockTicker thread starts on create and on each resume.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.control.AdManager;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.view.LockScreenView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 锁屏Activity
 * 
 */
@SuppressLint("SimpleDateFormat")
public class LockScreenActivity extends Activity {
	public static int stateOn = 1;
	public static int stateOff = 0;

	private LockScreenView lockView;

	private ImageView backgroundView;
	/**
	 * Holds the decoded ad image so onDestroy can recycle it; the fallback bitmap stays local to
	 * loadAdImage and is not kept here.
	 */
	Bitmap bm;
	TextView dateView;
	TextView timeView;
	// 屏幕宽高
	private int screenWidth;
	private int screenHeight;
	/**
	 * Set true in onCreate and onResume, and false in onStop and onDestroy.
	 */
	boolean isVisible;
	/**
	 * The ad chosen by loadAdImage, or null when the bundled background is shown; onCreate and
	 * onDestroy both branch on it.
	 */
	AdInfo adInfo;
	/**
	 * Copied from adInfo right after loadAdImage in onCreate.
	 */
	AdInfo currentAd;
	private ArrayList adList;
	Activity activity;

	/**
	 * Passed to lockView through setMainHandler in onCreate.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new LockScreenHandler(this);

	// 数字星期转换为汉字星期
	final String getWeekdayText(Calendar calendar) {
		String result = "星期一";
		// A null calendar gives the Monday text, the same value the result starts with.
		if (calendar == null) {
			return "星期一";
		}
		// Calendar numbers Sunday as 1 and Saturday as 7, so a Tuesday (3) gives 星期二 and Sunday is
		// caught by the last branch.
		if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期一";
		} else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期二";
		} else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期三";
		} else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期四";
		} else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期五";
		} else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期六";
		} else if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
			result = "星期日";
		}

		return result;
	}

	/**
	 * Each call starts its own thread running a ClockTicker that holds this activity; onCreate
	 * calls this and so does every onResume.
	 */
	private void loadAdsInBackground() {
		Thread t = new Thread(new ClockTicker(this));
		t.start();

	}

	/**
	 * 加载广告
	 * 
	 */
	private void loadAdImage() {
		// The list is read once per call and the DAO is closed right away; adList holds only what
		// getActiveAds returned.
		AdDao dao = new AdDao();
		dao.open(getApplicationContext());
		adList = dao.getActiveAds();
		dao.close();
		// 广告图片加载失败时为true，改为显示默认图片
		boolean showDefaultAd = false;
		// 以最省内存的方式读取图片宽高
		BitmapFactory.Options defaultOption = new BitmapFactory.Options();
		defaultOption.inJustDecodeBounds = true;// 读取图片长宽，目的是得到图片的宽，高
		// The bundled background is decoded on every call, even when an ad image ends up shown, so
		// it is ready for any fallback branch below.
		BitmapFactory.decodeResource(getResources(), R.drawable.bg, defaultOption);
		// 计算缩放比
		defaultOption.inSampleSize = AppUtils.calculateInSampleSize(
				defaultOption, screenWidth, screenHeight);
		// 完整读取图片
		defaultOption.inJustDecodeBounds = false;
		// 缩放的目标位图
		final Bitmap defaultBitmap = BitmapFactory.decodeResource(
				getResources(), R.drawable.bg, defaultOption);
		// 从广告数据库中随机拿一张广告，显示的是中尺寸的广告图

		if (adList != null && adList.size() != 0) {
			// Each active ad is equally likely: with 4 ads, nextInt(4) returns an index from 0 to
			// 3.
			Random rand = new Random();
			int i = rand.nextInt(adList.size());
			adInfo = (AdInfo) adList.get(i);
		} else {
			adInfo = null;
		}

		if (adInfo != null) {
			// An ad with no medium image URL shows the bundled background directly, without going
			// through showDefaultAd.
			String middlePic = adInfo.mediumScreenUrl;
			if (middlePic != null && !"".equals(middlePic)) {
				// A null local path, a missing file or a failed decode each set showDefaultAd and
				// drop adInfo.
				String bgPath = AppUtils.findLockScreenPic(middlePic);
				if (bgPath != null) {
					File imgFile = new File(bgPath);
					if (imgFile.exists()) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;// 读取图片长宽
						BitmapFactory.decodeFile(bgPath, options);
						// 计算缩放比
						options.inSampleSize = AppUtils.calculateInSampleSize(
								options, screenWidth, screenHeight);
						// 完整读取图片
						options.inJustDecodeBounds = false;
						// Uses the same two-pass decode as the fallback, sampled down to the
						// screen size so a large file uses less memory.
						bm = BitmapFactory.decodeFile(bgPath, options);
						if (bm != null) {
							backgroundView.setImageBitmap(bm);
						} else {
							showDefaultAd = true;
							adInfo = null;
						}
					} else {
						showDefaultAd = true;
						adInfo = null;
					}
				} else {
					showDefaultAd = true;
					adInfo = null;
				}

			} else {
				backgroundView.setImageBitmap(defaultBitmap);
				adInfo = null;
			}
		} else {
			adInfo = null;
			backgroundView.setImageBitmap(defaultBitmap);
		}

		// Applied last, so every failed ad branch ends with the bundled background in the
		// ImageView.
		if (showDefaultAd) {
			backgroundView.setImageBitmap(defaultBitmap);
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("锁屏界面启动");
		activity = this;
		// 锁屏界面
		Window window = this.getWindow();
		((MyApplication) getApplication()).putValue("LockScreenActivity", this);
		// These window flags let the activity show over the keyguard and dismiss a non-secure
		// keyguard.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		loadAdsInBackground();

		setContentView(R.layout.activity_lock_screen);
		// The screen size must be known before loadAdImage, which scales both images to it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		isVisible = true;
		lockView = (LockScreenView) this.findViewById(R.id.lockview_frame);
		backgroundView = (ImageView) this.findViewById(R.id.iv_background);
		dateView = (TextView) this.findViewById(R.id.tv_date);
		timeView = (TextView) this.findViewById(R.id.tv_time);

		Calendar now = Calendar.getInstance();
		int week = now.get(Calendar.WEEK_OF_MONTH);
		SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
		String time = sdfTime.format(new Date());
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdfDate.format(new Date());
		date += "  " + getWeekdayText(now);
		dateView.setText(date);
		timeView.setText(time);

		lockView.setMainHandler(handler);
		lockView.setVisibility(View.VISIBLE);

		// Must run after backgroundView is found, because it sets the picture on that view.
		loadAdImage();
		currentAd = adInfo;
		if (adInfo != null) {
			AdDao dao = new AdDao();
			ContentValues values = new ContentValues();
			// Stores one more than the count loaded with the ad; for example, 4 becomes 5.
			values.put("showTimes", adInfo.showTimes + 1);
			dao.open(getApplicationContext());
			dao.updateAd(adInfo, values);
			dao.close();

			// Category 3, and category 2 when not activated, set a price; other categories and
			// other getMoney values leave priceText as it was.
			lockView.categoryId = adInfo.categoryId;

			if (adInfo.categoryId == 3// 赏金模式
			) {
				if (adInfo.getMoney == 0// 锁屏领取
				) {
					// Only these four exact strings count as no price; a downMoney of "5" is shown
					// as given, as "￥5".
					if ("".equals(adInfo.downMoney)
							|| "0".equals(adInfo.downMoney)
							|| "0.0".equals(adInfo.downMoney)
							|| "0.00".equals(adInfo.downMoney)) {
						lockView.priceText = "";
					} else {
						lockView.priceText = "￥" + adInfo.downMoney;
					}

				} else if (adInfo.getMoney == 1// 下载即可得
				) {
					lockView.priceText = "";
				}
			} else if (adInfo.categoryId == 2 && adInfo.activated == 0// 首次安装模式
			) {
				// An empty or non-numeric downMoney or nextMoney shows no price.
				// Example: "1.5" plus "0.3" gives 1.8, formatted as "1.80", shown as "￥1.80". The
				// format always has two decimals, so of the zero checks below only "0.00" can
				// match.
				String price = "";
				try {
					Double downLock = 0.0 + Double.valueOf(adInfo.downMoney);
					Double nextLock = downLock + Double.valueOf(adInfo.nextMoney);
					DecimalFormat df = new DecimalFormat("######0.00");
					price = df.format(nextLock);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if ("".equals(price)
						|| "0".equals(price)
						|| "0.0".equals(price)
						|| "0.00".equals(price)) {
					lockView.priceText = "";
				} else {
					lockView.priceText = "￥" + price;
				}
			}

		} else {
			// No ad is shown, so no price text is set.
			lockView.priceText = "";
		}
		AppUtils.initPreferences(this);
		// An empty sid counts as not logged in and shows a fixed balance whatever RightMoney
		// holds; otherwise RightMoney is shown with a ￥ prefix, or nothing if it is empty.
		String money = AppUtils.preferences.getString("RightMoney", "");
		String test = AppUtils.preferences.getString("sid", "");
		if (test.equals("")) {
			lockView.balanceText = "￥0.04";// 未登录时默认显示0.04元
		} else {
			if ("".equals(money)) {
				lockView.balanceText = "";
			} else {
				lockView.balanceText = "￥" + money;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isVisible = false;
		// Only the ad bitmap is recycled; the isRecycled check and the cleared field stop it from
		// being recycled twice.
		if (bm != null) {
			if (!bm.isRecycled()) {
				bm.recycle();
			}
			bm = null;
		}
		System.gc();

		if (backgroundView != null) {
			backgroundView = null;
		}

		// Runs only when an ad was shown: it syncs ads and passes the shown ad to reportAdClick.
		if (adInfo != null) {
			AdManager adManager = new AdManager(this);
			adManager.syncAds();
			adManager.reportAdClick(adInfo);
			System.gc();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so it cannot close the lock screen; other keys go on to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The view stops before super.onPause; the analytics page end pairs with the onPageStart
		// in onResume under the same page name.
		lockView.stop();
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		loadAdsInBackground();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override

	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isVisible = false;
	}
}
