/*
 * Drives the local ad cache. syncAds cleans old files and expired rows, then sends the local ad
 * ids to the server and hands the reply to AdListMergeCallback. uploadAdStates and reportAdClick
 * send the same id list and let AdStatusCallback or AdRefreshCallback update or drop each local ad
 * according to the reply. deleteAdFiles removes one ad's cached files and is used by the merge,
 * status and refresh callbacks. Each method here opens an AdDao and closes it around its calls.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AdShowFeedbackTask;
import com.valvitor.jubaoping.task.AdsListTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.NewAdsTask;

import java.io.File;
import java.util.ArrayList;

public class AdManager {
	Context context;

	public AdManager(Context context) {
		this.context = context;
	}

	public void syncAds() {
		AppUtils.initPreferences(context);
		final String sid = AppUtils.preferences.getString("sid", "");
		// Without a stored session id, nothing is synced.
		if (sid.equals("")) {
			return;
		}

		// UPDATA_TIME is written by AdUpdateCallback after a successful submit, and the default of
		// 1 lets the first run pass. 86400000 ms is 24 hours, so a call 23 hours after the last
		// stamp returns here.
		long lastUpdateTime = AppUtils.preferences.getLong("UPDATA_TIME", 1);
		final long curTime = System.currentTimeMillis();
		System.out.println("当前时间:" + curTime);
		if (curTime - lastUpdateTime < 86400000) {
			return;
		}

		System.out.println("正式广告加载");
		// 获取本地缓存所有广告，上传给服务器
		final AdDao dao = new AdDao();

		// Runs before deleteExpiredAds because it finds the files through the stored ad rows.
		cleanExpiredAds();

		dao.open(context);
		dao.deleteExpiredAds();
		// 同步广告
		ArrayList localAds;
		localAds = dao.getAllAds();
		dao.close();

		String adsListJSON = AppUtils.joinIds(localAds);

		final NewAdsTask newAdsTask = new NewAdsTask();
		AppUtils.initPreferences(context);
		newAdsTask.sid = AppUtils.preferences.getString("sid", "");
		newAdsTask.adsList = adsListJSON;

		newAdsTask.execute();
		newAdsTask.setListener(new AdListMergeCallback(this, localAds, dao));

	}

	public void removeAd(AdInfo adInfo) {
		deleteAdFiles(adInfo);
		AdDao dao = new AdDao();
		dao.open(context);
		dao.deleteAd(adInfo);
		dao.removeAdAndTasks(adInfo);
		dao.close();
	}

	public void cleanExpiredAds() {
		// 获取本地所有广告
		AdDao dao = new AdDao();
		dao.open(context);
		ArrayList ads = dao.getAllAds();
		dao.close();

		AdInfo adInfo;
		// loadTime is in seconds, so the threshold is now minus 3,456,000 seconds (40 days); an ad
		// loaded 41 days ago falls below it. Only files are deleted here, and the rows stay.
		int threshold = (int) (System.currentTimeMillis() / 1000) - 40 * 24
				* 3600;
		for (int i = 0; i < ads.size(); i++) {
			adInfo = (AdInfo) ads.get(i);
			if (adInfo.loadTime < threshold) {
				// 删除过期广告相关文件
				deleteAdFiles(adInfo);
			}
		}
	}

	public void deleteAdFiles(AdInfo adInfo) {
		File file;
		String path;
		// Each of the four cached files is found from a different ad field. A null path means
		// there is no file of that kind to delete.
		path = AppUtils.getLockScreenPicPath(adInfo.mediumScreenUrl);
		if (path != null) {
			file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
			}
		}

		path = AppUtils.getAdHtmlPath(adInfo.url);
		if (path != null) {
			file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
		path = AppUtils.getLogoCachePath(adInfo.uploadFiles);
		if (path != null) {
			file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
		path = AppUtils.findApkFile(adInfo);
		if (path != null) {
			file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	public void uploadAdStates() {
		AdsListTask task = new AdsListTask();

		AppUtils.initPreferences(context);
		String sid = AppUtils.preferences.getString("sid", "");
		task.sessionId = sid;

		AdDao dao = new AdDao();
		dao.open(context);
		ArrayList ads = dao.getAllAds();
		dao.close();

		task.adsListJson = AppUtils.joinIds(ads);
		task.execute();
		task.setListener(new AdStatusCallback(this, dao, ads));
	}

	public void reportAdClick(AdInfo adInfo) {
		AdShowFeedbackTask task = new AdShowFeedbackTask();
		// A null ad still sends the report, with an empty ad id.
		if (adInfo != null) {
			task.adsId = adInfo.adId + "";
		} else {
			task.adsId = "";
		}

		AppUtils.initPreferences(context);
		task.sessionId = AppUtils.preferences.getString("sid", "");

		AdDao dao = new AdDao();
		dao.open(context);
		ArrayList ads = dao.getAllAds();
		dao.close();

		task.adsListJson = AppUtils.joinIds(ads);
		task.execute();
		task.setListener(new AdRefreshCallback(this, ads));
	}

	public void purgeAds() {
		AdDao dao = new AdDao();
		dao.open(context);
		dao.clearTestAds();
		System.out.println("清理完成后广告个数：" + dao.getAllAds().size());
		dao.close();
	}
}
