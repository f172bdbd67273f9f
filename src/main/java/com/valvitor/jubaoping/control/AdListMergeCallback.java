/*
 * Merges the server's ad list into the local cache after a NewAdsTask finishes. Local ads whose id
 * the server no longer returns are removed from the database and their files deleted. Server ads
 * with no local match are collected, and their ids are sent back in a SubmitAdsTask whose reply
 * AdUpdateCallback handles. The local list and dao come from AdManager.syncAds, and the session id
 * is read again from preferences.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.NewAdsTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SubmitAdsTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class AdListMergeCallback implements TaskListener {
	private final ArrayList localAds;
	final AdManager manager;
	private final AdDao dao;

	AdListMergeCallback(AdManager manager, ArrayList localAds, AdDao dao) {
		this.manager = manager;
		this.localAds = localAds;
		this.dao = dao;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		NewAdsTask ta = (NewAdsTask) task;

		// A result of -1 or a null list means there is nothing to merge, so the local cache is
		// left as it is.
		if (ta.result == -1 || ta.ads == null) {
			return;
		}
		ArrayList ads = ta.ads;
		ArrayList resultsOff = new ArrayList();// 服务器未返回的广告
		ArrayList submitAds = new ArrayList();// 需要在本地添加的新广告
		boolean flag;
		resultsOff.clear();
		// 删除文件、数据库
		for (int i = 0; i < localAds.size(); i++) {
			flag = false;
			for (int j = 0; j < ads.size(); j++) {
				// Ids are matched by int equality, and resultsOff holds indexes into localAds, not
				// ad ids.
				if (((AdInfo) localAds.get(i)).adId == ((AdInfo) ads.get(j)).adId) {
					flag = true;
				}
			}
			if (!flag) {
				resultsOff.add(Integer.valueOf(i));
			}
		}
		for (int k = 0; k < resultsOff.size(); k++) {
			AdInfo adInfo = (AdInfo) localAds.get((Integer) resultsOff.get(k));
			localAds.remove(resultsOff.get(k));
			dao.open(manager.context);
			manager.deleteAdFiles(adInfo);
			dao.removeAdAndTasks(adInfo);
			dao.deleteAd(adInfo);
			dao.close();
			// 同步完成后再删除文件
			manager.deleteAdFiles(adInfo);
		}
		// 找出服务器返回而本地没有的广告
		resultsOff.clear();
		// This second pass reuses resultsOff, now for indexes into the server list of ads that
		// have no local copy.
		for (int i = 0; i < ads.size(); i++) {
			flag = false;
			for (int j = 0; j < localAds.size(); j++) {
				if (((AdInfo) ads.get(i)).adId == ((AdInfo) localAds.get(j)).adId) {
					flag = true;
				}
			}
			if (!flag) {
				resultsOff.add(Integer.valueOf(i));
			}
		}
		for (int k = 0; k < resultsOff.size(); k++) {
			submitAds.add((AdInfo) ads.get((Integer) resultsOff.get(k)));
		}

		// 同步服务器列表至本地后再发送给服务器，根据返回结果加载缓存文件
		String addListJSON = AppUtils.joinIds(submitAds);

		SubmitAdsTask addAdsTask = new SubmitAdsTask();
		addAdsTask.adsList = addListJSON;
		AppUtils.initPreferences(manager.context);
		addAdsTask.sid = AppUtils.preferences.getString("sid", "");
		addAdsTask.execute();
		addAdsTask.setListener(new AdUpdateCallback(AdListMergeCallback.this, dao));
	}
}
