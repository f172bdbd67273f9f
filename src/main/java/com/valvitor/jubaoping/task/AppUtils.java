/*
 * Static helpers used across the task package. Most of them turn a remote URL into a local file
 * path by taking the text after its last slash and placing it in a folder under an app directory
 * on external storage; initDirectories creates those folders. Other helpers query the package
 * manager, Wi-Fi and running services, post forms or fetch raw bytes over HTTP, share through the
 * ShareSDK library, post reward notifications and start download tasks. The static preferences
 * field is the only shared state, and callers run initPreferences before reading it.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.control.ConfigLoader;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class AppUtils {
	/**
	 * Shared by every caller in the process. It stays null until initPreferences runs, and each
	 * later call reassigns it to the same private store.
	 */
	public static SharedPreferences preferences;

	/**
	 * Multiplies by scaledDensity, which includes the user's font-size setting, and adds 0.5 so
	 * the cast rounds to nearest for positive input: 15sp at 1.5 gives 22.5 + 0.5 = 23 px.
	 */
	public static int spToPx(Context context, float sp) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		System.out.println("*******fontScale" + scale);
		return (int) (sp * scale + 0.5f);
	}

	/**
	 * Uses density, which ignores font scaling: 10dp at 2.0 gives 20 + 0.5 = 20.5, truncated to 20
	 * px.
	 */
	public static int dpToPx(Context context, int dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		System.out.println("*******scale" + scale);
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * Expects options already filled by a bounds-only decode, so outWidth and outHeight hold the
	 * real size. Returns the rounded ratio of actual to requested size. Width 1000 with reqWidth
	 * 300 gives round(3.33) = 3. It returns 1 when the image is not larger or both requests are 0.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Scales by the requested width if given, otherwise by the requested height
		int inSampleSize = 1;
		if (reqWidth != 0) {
			int width = options.outWidth;
			if (width > reqWidth) {
				inSampleSize = Math.round((float)width
						/ (float)reqWidth);
			}
		} else if(reqHeight != 0){
			int height = options.outHeight;
			if (height > reqHeight) {
				inSampleSize = Math.round((float)height
						/ (float)reqHeight);
			}
		}

		return inSampleSize;
	}

	/**
	 * Returns the given day of the current month at 00:00:01.000 local time, because SECOND is set
	 * to 1. With Calendar's default lenient mode, a day past the month's end rolls into the next
	 * month, and 0 means the last day of the previous month.
	 */
	public static long getDayStartMillis(int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.SECOND, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Returns the empty string when the package lookup fails or the manifest has no version name.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	/**
	 * Looks in the apk folder for a file named exactly like the last path segment of fileUrl, so a
	 * URL ending in game.apk matches apk/game.apk. Returns the full path of the first match. It
	 * returns "" when fileUrl is null, when the folder is missing or empty, or when nothing
	 * matches.
	 */
	public static String findApkFile(AdInfo adInfo) {
		if (adInfo.fileUrl == null) {
			return "";
		}
		String[] parts = adInfo.fileUrl.split("/");
		String lastString = parts[parts.length - 1];

		String path = "";
		File[] files = listApkFiles();

		if (files == null || files.length == 0) {
			return path;
		}
		for (int i = 0; i < files.length; i++) {
			parts = files[i].toString().split("/");
			String fileName = parts[parts.length - 1];
			if (lastString.equals(fileName)) {
				return files[i].toString();
			}
		}
		return path;
	}

	/**
	 * Builds the productPic path from the URL's last segment without checking that the file
	 * exists; ImageLoadWorker writes downloaded image bytes to this path.
	 */
	public static String getProductPicPath(String url) {
		if (url == null) {
			return null;
		}
		String path;
		String[] parts = url.split("/");
		String fileName = parts[parts.length - 1];
		path = AppUtils.getAppDir() + File.separator + "productPic"
				+ File.separator + fileName;
		return path;
	}

	/**
	 * Sends the values as a UTF-8 form body, so the entries must be name-value pairs, with
	 * 5-second connect and read timeouts. Returns the response body as text, or "" when an
	 * encoding, protocol or I/O error is caught.
	 */
	public static String postForm(String postUrl, List values) {
		String content = "";
		HttpClient httpClient = new DefaultHttpClient();
		// Prepare a request object
		HttpPost request = new HttpPost(postUrl);
		HttpConnectionParams.setConnectionTimeout(request.getParams(), 5000); // Timeout
		HttpConnectionParams.setSoTimeout(request.getParams(), 5000);
		try {
			request.setEntity(new UrlEncodedFormEntity(values, HTTP.UTF_8));
			// Execute the request
			HttpResponse response = httpClient.execute(request);
			content = EntityUtils.toString(response.getEntity());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Joins the adId of each AdInfo with commas, so ids 3 and 7 give "3,7". An empty list yields
	 * "", and an entry that is not an AdInfo throws ClassCastException.
	 */
	public static String joinIds(ArrayList adInfoArray) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < adInfoArray.size(); i++) {
			stringBuffer.append(((AdInfo) adInfoArray.get(i)).adId);
			stringBuffer.append(",");
		}
		String result = "";
		if (stringBuffer.length() != 0) {
			// Drops the comma appended after the last id.
			stringBuffer.delete(stringBuffer.length() - 1,
					stringBuffer.length());
			result = stringBuffer.toString();
		}

		return result;
	}

	/**
	 * Creates the root folder first, then each subfolder the path helpers point into. Run it
	 * before files are written there, because writers such as ImageLoadWorker open files in these
	 * folders without creating them.
	 */
	public static void initDirectories() {
		ensureAppDir();
		ensureApkDir();
		ensureLogoCacheDir();
		ensureLockScreenDir();
		ensureProductPicDir();
		ensureAdHtmlDir();
	}

	/**
	 * Unless the "notification" preference is false (it defaults to on), posts a notification
	 * showing the amount earned. Tapping it starts the activity named by the intent action and
	 * dismisses the notification. Posting again with the same id replaces the earlier
	 * notification.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void showRewardNotification(Context context, int id, String money) {
		initPreferences(context);
		if (preferences.getBoolean("notification", true)) {
			Intent mainIntent = new Intent(
					"com.valvitor.jubaoping.activity.MainActivity");
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					mainIntent, 1);
			Notification notification = new Notification(R.drawable.ic_launcher,
					"您获得了" + money + "元", System.currentTimeMillis());
			notification.contentIntent = contentIntent;

			/* 设置点开后取消显示通知 */
			notification.flags = Notification.FLAG_AUTO_CANCEL;

			String contentTitle = "聚宝屏";
			String contentText = "您获得了" + money + "元";

			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(id, notification);
		}
	}

	/**
	 * Opens the ShareSDK share dialog with the share settings loaded through ConfigLoader. Does
	 * nothing when trackUID or the context is null. When the configured share URL is empty, it
	 * shows a toast instead of sharing. trackUID is appended directly to the share URL in every
	 * link field.
	 */
	public static void shareApp(Context c, String trackUID) {
		if (trackUID == null) {
			return;
		}
		if (c == null) {
			return;
		}
		ConfigLoader cl = new ConfigLoader(c);
		AppInfo appInfo = cl.loadSettings();
		String url = appInfo.shareUrl;
		String popTitle = appInfo.shareTitle;
		String imgUrl = appInfo.shareImageUrl;
		String text = appInfo.shareText;
		if (url == null || url.equals("")) {
			Toast.makeText(c, "分享功能暂时不可用", Toast.LENGTH_SHORT).show();
			return;
		}

		// The SDK is initialised before the OnekeyShare dialog is built.
		ShareSDK.initSDK(c);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(popTitle);
		oks.setTitleUrl(url + trackUID);
		// The link follows the configured text with no separator between them.
		oks.setText(text + url + trackUID);
		System.out.println("图片地址：" + imgUrl);
		oks.setImageUrl(imgUrl);
		oks.setUrl(url + trackUID);
		oks.setComment(text);
		oks.setSite(c.getString(R.string.app_name));
		oks.setSiteUrl(url + trackUID);
		// 启动分享GUI
		oks.show(c);

	}

	/**
	 * Starts a LockPicDownloadTask only when the ad has a mediumScreenUrl; the task's ad and
	 * context are set before execute is called.
	 */
	public static void startDownload(AdInfo adInfo, Context context) {
		if (adInfo.mediumScreenUrl != null) {
			LockPicDownloadTask lockPicDownloadTask = new LockPicDownloadTask();
			lockPicDownloadTask.ad = adInfo;
			lockPicDownloadTask.context = context;
			lockPicDownloadTask.execute();
		}
	}

	public static void ignore(String tag, String msg, String... args) {
	}

	/**
	 * Counts a package as installed only when the package manager returns a launch intent for it,
	 * so an installed package with no launcher activity reads as absent. A null or empty
	 * packageName gives false.
	 */
	public static boolean isAppInstalled(Context context, AdInfo adInfo) {
		if (adInfo.packageName != null
				&& !"".equals(adInfo.packageName)) {
			PackageManager pm = context.getPackageManager();
			Intent appIntent = pm
					.getLaunchIntentForPackage(adInfo.packageName);
			if (appIntent != null) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Copies the stream into memory in 1024-byte chunks. If a read throws, the bytes gathered so
	 * far are returned; null is returned only when closing the memory buffer fails. The input
	 * stream is left open for the caller.
	 */
	public static byte[] readAllBytes(InputStream inputStream) {
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int length = 0;
		try {
			while ((length = inputStream.read(buffer)) != -1) {
				byteArrayOutputStream.write(buffer, 0, length);
			}
			byteArrayOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return byteArrayOutputStream.toByteArray();
	}
	/**
	 * Returns 0 when the package lookup fails.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;

		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	/**
	 * Root of every local path built here: a JUBAOPING folder on external storage.
	 */
	public static String getAppDir() {
		return Environment.getExternalStorageDirectory() + File.separator
				+ "JUBAOPING";
	}

	/**
	 * Reads the package name from the APK file matched by findApkFile. The result is "" when there
	 * is no match (the "" path does not exist), when the file is missing, or when the package
	 * manager cannot parse the archive.
	 */
	public static String getApkPackageName(Context context, AdInfo adInfo) {

		String path = findApkFile(adInfo);
		String result = "";
		if (new File(path).exists()) {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(path,
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				result = pi.packageName;
			}
		}
		return result;
	}

	/**
	 * Unlike findApkFile, builds the expected apk-folder path from the last segment of fileUrl
	 * without looking at the disk; a null fileUrl gives "".
	 */
	public static String getApkFilePath(AdInfo adInfo) {
		if (adInfo.fileUrl == null) {
			return "";
		}
		String path;
		String[] parts = adInfo.fileUrl.split("/");
		String fileName = parts[parts.length - 1];
		path = getAppDir() + File.separator + "apk" + File.separator + fileName;
		return path;
	}

	/**
	 * Wraps the name with the jubaoping prefix and the .apk suffix, so "12" becomes
	 * apk/jubaoping12.apk under the app folder.
	 */
	public static String buildApkPath(String filename) {
		return getAppDir() + File.separator + "apk" + File.separator
				+ "jubaoping" + filename + ".apk";
	}

	/**
	 * Compares fully qualified class names against at most 30 running services, so a service
	 * beyond that count is reported as not running.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		boolean result = false;
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningServiceList = manager
				.getRunningServices(30);
		if (runningServiceList.size() > 0) {
			for (int i = 0; i < runningServiceList.size(); i++) {
				if (runningServiceList.get(i).service.getClassName().equals(
						className)) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the path of the lockScreenPic file named like the URL's last segment. It returns
	 * null when the URL is null or empty, the folder is missing, or no file matches.
	 * getLockScreenPicPath builds the same path without checking the disk.
	 */
	public static String findLockScreenPic(String imgUrl) {
		if (imgUrl == null || imgUrl.length() == 0) {
			return null;
		}
		String picFilePath = null;

		String[] parts = imgUrl.split("/");
		String lastString = parts[parts.length - 1];

		File dir = new File(AppUtils.getAppDir() + File.separator
				+ "lockScreenPic");
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {
				parts = files[i].toString().split("/");
				String fileName = parts[parts.length - 1];
				if (lastString.equals(fileName)) {
					picFilePath = files[i].toString();
					break;
				}
			}
		}
		return picFilePath;
	}

	/**
	 * Opens the private "jubao" preference store into the static field; repeated calls just
	 * reassign it.
	 */
	public static void initPreferences(Context c) {
		preferences = c.getSharedPreferences("jubao", Context.MODE_PRIVATE);
	}

	/**
	 * Unlike startDownload, checks nothing about the ad before starting the HtmlDownloadTask; it
	 * sets the task's ad and context, then calls execute.
	 */
	public static void startHtmlDownload(Context context, AdInfo adInfo) {
		HtmlDownloadTask htmlDownloadTask = new HtmlDownloadTask();
		htmlDownloadTask.ad = adInfo;
		htmlDownloadTask.context = context;
		htmlDownloadTask.execute();
	}

	/**
	 * Shares a webpage link through the WechatMoments platform of ShareSDK. The title is the
	 * configured shareText, or a fixed fallback title when that text is empty. The image is the
	 * file that saveShareImage writes, so that method must run first. ShareCallback is registered
	 * to handle the platform's completion callback, which starts the reward request.
	 */
	@SuppressLint("SdCardPath")
	public static void shareToWechatMoments(Context context, String trackUID) {
		ShareSDK.initSDK(context);
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();

		ConfigLoader cl = new ConfigLoader(context);
		AppInfo appInfo = cl.loadSettings();
		String url = appInfo.shareUrl;
		if (url == null || url.equals("")) {
			Toast.makeText(context, "分享功能暂时不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		String popTitle = appInfo.shareText;
		if (popTitle != null && !popTitle.equals("")) {
			System.out.println("获得分享文字：" + popTitle);
			sp.setTitle(popTitle);
		} else {
			sp.setTitle("聚宝屏全球最火爆的赚钱锁屏软件");

		}
		// trackUID is not null-checked here, so a null id becomes the text null in the link.
		sp.setUrl(url + trackUID);
		sp.setImagePath("/sdcard/share.png");
		sp.setShareType(Platform.SHARE_WEBPAGE);
		Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
		wechatMoments.share(sp);
		wechatMoments.setPlatformActionListener(new ShareCallback(context));
	}

	/**
	 * Starts a LogoDownloadTask for the ad; unlike the other download starters, it passes no
	 * context.
	 */
	public static void startLogoDownload(AdInfo adInfo) {
		LogoDownloadTask task = new LogoDownloadTask();
		task.ad = adInfo;
		task.execute();
	}

	/**
	 * Returns null when the apk folder does not exist or cannot be listed, so callers check for
	 * null as well as empty.
	 */
	public static File[] listApkFiles() {
		File[] files = null;
		try {
			files = new File(AppUtils.getAppDir() + File.separator + "apk")
					.listFiles();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return files;
	}

	/**
	 * A null url leaves fileName null, and string concatenation turns that into a path ending in
	 * null rather than an error.
	 */
	public static String getLogoCachePath(String url) {
		String fileName = null;
		if (url != null) {
			String[] parts = url.split("/");
			fileName = parts[parts.length - 1];
		}
		String path = getAppDir() + File.separator + "Logocache"
				+ File.separator + fileName;

		return path;
	}

	/**
	 * mkdirs also creates any missing parent folders.
	 */
	private static void ensureAppDir() {
		File dir = new File(getAppDir());
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Encodes the bundled share logo as a PNG and writes it to the fixed file that
	 * shareToWechatMoments attaches. PNG is lossless, so quality 100 has no effect. Open and write
	 * failures are only logged.
	 */
	@SuppressLint("SdCardPath")
	public static void saveShareImage(Context context) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.logo_share);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(new File(
					"/sdcard/share.png"));
			fileOutputStream.write(os.toByteArray());
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns the Wi-Fi MAC address with colons removed, so six octets become twelve hex
	 * characters. Falls back to twelve zeros when there is no Wi-Fi service or connection info,
	 * when the reported address is empty, or when any exception is thrown.
	 */
	public static String getMacAddress(Context context) {
		try {
			String macAddress = "000000000000";
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager == null ? null
					: wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				if (!TextUtils.isEmpty(wifiInfo.getMacAddress()))
					macAddress = wifiInfo.getMacAddress().replace(":", "");
			} else {
				macAddress = "000000000000";
			}
			return macAddress;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "000000000000";
	}

	/**
	 * url must be non-null. split drops trailing empty strings, so a URL ending in a slash uses
	 * the segment before that slash.
	 */
	public static String getLockScreenPicPath(String url) {
		String[] parts = url.split("/");
		String fileName = parts[parts.length - 1];
		String path = getAppDir() + File.separator + "lockScreenPic"
				+ File.separator + fileName;
		return path;
	}

	private static void ensureProductPicDir() {
		File dir = new File(getAppDir() + File.separator + "productPic");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Same last-segment naming rule, into the ADhtml folder; url must be non-null.
	 */
	public static String getAdHtmlPath(String url) {
		String[] parts = url.split("/");
		String fileName = parts[parts.length - 1];
		String path = getAppDir() + File.separator + "ADhtml" + File.separator
				+ fileName;
		return path;
	}

	private static void ensureAdHtmlDir() {
		File dir = new File(getAppDir() + File.separator + "ADhtml");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	private static void ensureLogoCacheDir() {
		File dir = new File(getAppDir() + File.separator + "Logocache");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Reads the whole response into memory in 1024-byte chunks. Returns null when the URL is
	 * malformed or an I/O error occurs.
	 */
	public static byte[] downloadBytes(String picUrl) {
		try {
			URL url = new URL(picUrl);
			InputStream input = url.openStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			while (true) {
				int numRead = input.read(buffer, 0, buffer.length);
				if (numRead == -1) {
					break;
				}
				bos.write(buffer, 0, numRead);
				bos.flush();
			}
			input.close();
			return bos.toByteArray();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

	private static void ensureLockScreenDir() {
		File dir = new File(AppUtils.getAppDir() + File.separator
				+ "lockScreenPic");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Accepts exactly eleven digits starting with 1. matches() must cover the whole string, so
	 * "12345678901" passes while a leading + or any space fails. phone must not be null.
	 */
	public static boolean isValidPhone(String phone) {
		String regex = "1[0-9]{10}";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	private static void ensureApkDir() {
		File dir = new File(getAppDir() + File.separator + "apk");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Checks only a minimum length of six characters; p must not be null.
	 */
	public static boolean isValidPassword(String p) {
		return p.length() >= 6;
	}
}
