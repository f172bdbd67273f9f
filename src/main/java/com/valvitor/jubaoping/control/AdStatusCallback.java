/*
 * Applies the reply to AdManager.uploadAdStates. Local ads that the server still lists get their
 * server fields written back. Ads it no longer lists are deleted along with their files and tasks.
 */
package com.valvitor.jubaoping.control;

import android.content.ContentValues;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AdsListTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class AdStatusCallback implements TaskListener {
	private final AdDao dao;
	private final ArrayList localAds;
	final AdManager manager;

	AdStatusCallback(AdManager manager, AdDao dao, ArrayList localAds) {
		this.manager = manager;
		this.dao = dao;
		this.localAds = localAds;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		AdsListTask t = (AdsListTask) task;
		ArrayList updatedAds = t.ads;
		if (updatedAds != null) {
			// One connection from the shared dao stays open across the whole loop and is closed
			// once at the end. Nothing is opened when the list is null.
			dao.open(manager.context);
			boolean flag;
			AdInfo adInfo, item;
			int i, j;
			for (i = 0; i < localAds.size(); i++) {
				adInfo = (AdInfo) localAds.get(i);
				flag = false;
				for (j = 0; j < updatedAds.size(); j++) {
					item = (AdInfo) updatedAds.get(j);
					// Ads are matched by adId. If the server lists the same id twice, the later
					// entry's values are written last.
					if (adInfo.adId == item.adId) {
						flag = true;
						ContentValues cv = new ContentValues();
						cv.put("downmoney", item.downMoney);
						cv.put("taskmoney", item.taskMoney);
						cv.put("status", item.status);
						cv.put("nextmoney", item.nextMoney);
						cv.put("nexttime", item.nextTime);
						cv.put("qdtime", item.qdTime);
						cv.put("qdmoney", item.checkInMoney);
						cv.put("needtime", item.needTime);
						dao.updateAd(adInfo, cv);
					}
				}
				if (!flag) {
					System.out.println("实时下线广告：" + adInfo.title);
					// 删除缓存大图文件
					manager.deleteAdFiles(adInfo);
					dao.deleteAd(adInfo);
					dao.removeAdAndTasks(adInfo);
				}
			}
			dao.close();
		}
	}
}
