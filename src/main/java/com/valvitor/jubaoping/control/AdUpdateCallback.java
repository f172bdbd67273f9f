/*
 * Ends the sync chain once the server answers the submitted new ad ids. On result 1 it stamps
 * UPDATA_TIME, so syncAds waits another day. It then stores at most a configured number of the
 * returned ads and starts one download thread per returned ad.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SubmitAdsTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class AdUpdateCallback implements TaskListener {
	final AdListMergeCallback parent;
	private final AdDao dao;

	AdUpdateCallback(AdListMergeCallback parent, AdDao dao) {
		this.parent = parent;
		this.dao = dao;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		dao.close();
		final SubmitAdsTask adding = (SubmitAdsTask) task;
		if (adding.result == 1) {
			AppUtils.initPreferences(parent.manager.context);
			AppUtils.preferences.edit()
					.putLong("UPDATA_TIME", System.currentTimeMillis())
					.commit();
			ArrayList ads = adding.ads;
			int limit = 5;
			AppUtils.initPreferences(parent.manager.context);
			dao.open(parent.manager.context);
			// 从广告配置中查找广告限制个数
			boolean isFirstinstal = AppUtils.preferences.getBoolean(
					"isFirstinstal", false);
			// The first-install flag selects the config's firstAdsNum once and is then cleared, so
			// later syncs use nextAdsNum. A stored 0 falls back to 5.
			if (isFirstinstal) {
				limit = dao.getConfig().firstAdsNum;
				AppUtils.preferences.edit().putBoolean("isFirstinstal", false)
						.commit();
			} else {
				limit = dao.getConfig().nextAdsNum;
			}

			if (limit == 0) {
				limit = 5;
			}
			dao.close();
			dao.open(parent.manager.context);
			// With a limit of 5 and 8 returned ads, only the first 5 in server order are saved.
			if (ads.size() > limit) {
				ArrayList l = new ArrayList();
				for (int i = 0; i < limit; i++) {
					l.add(ads.get(i));
				}
				dao.saveAds(l);
			} else {
				dao.saveAds(ads);
			}
			dao.close();
			// 下载广告内容
			for (int i = 0; i < ads.size(); i++) {
				// 开启新的线程开始下载位图和广告内容
				final AdInfo adInfo = (AdInfo) ads.get(i);
				new Thread(new AdDownloadTask(AdUpdateCallback.this, adInfo))
						.start();
			}
		}
	}
}
