/*
 * Applies the server's reply to an ad click report. Each local ad still in the returned list gets
 * its money, status, check-in and time fields rewritten in the database. Each local ad missing
 * from the list is taken offline by deleting its files, its row and its tasks.
 */
package com.valvitor.jubaoping.control;

import android.content.ContentValues;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AdShowFeedbackTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class AdRefreshCallback implements TaskListener {
	final AdManager manager;
	private final ArrayList localAds;

	AdRefreshCallback(AdManager manager, ArrayList localAds) {
		this.manager = manager;
		this.localAds = localAds;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		AdShowFeedbackTask t = (AdShowFeedbackTask) task;
		// 刷新成功后更新本地广告数据
		ArrayList updatedAds = t.ads;
		// A null list leaves every local ad untouched, so a failed request deletes nothing.
		if (updatedAds != null) {
			boolean flag;
			AdInfo adInfo, item;
			int i, j;
			for (i = 0; i < localAds.size(); i++) {
				adInfo = (AdInfo) localAds.get(i);
				flag = false;
				for (j = 0; j < updatedAds.size(); j++) {
					item = (AdInfo) updatedAds.get(j);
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
						// A new AdDao is opened and closed for every single update or delete,
						// unlike AdStatusCallback, which keeps one connection open.
						AdDao dao = new AdDao();
						dao.open(manager.context);
						dao.updateAd(adInfo, cv);
						dao.close();
					}
				}
				if (!flag) {
					System.out.println("划屏时，实时下线广告：" + adInfo.title);
					manager.deleteAdFiles(adInfo);
					AdDao dao = new AdDao();
					dao.open(manager.context);
					dao.deleteAd(adInfo);
					dao.removeAdAndTasks(adInfo);
					dao.close();
				}
			}
		}
	}
}
