/*
 * Handles the server reply to an ad activation request started by AlarmReceiver.handleAd. Result 1
 * shows a reward notification for the ad's downMoney. Results 1, -2 and -3 all mark the ad as
 * finished and activated, both on the AdInfo object and in its database row. Any other result
 * changes nothing.
 */
package com.valvitor.jubaoping.receiver;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.ActivateAdTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class AdFinishCallback implements TaskListener {
	final AlarmReceiver receiver;
	private final Context context;
	private final AdInfo ad;

	AdFinishCallback(AlarmReceiver receiver, Context context, AdInfo ad) {
		this.receiver = receiver;
		this.context = context;
		this.ad = ad;
	}

	@SuppressLint("NewApi")
	@Override
	public void onTaskFinished(ServerTask serverTask) {
		final ActivateAdTask activateTask = (ActivateAdTask) serverTask;
		if (activateTask.result==1 || activateTask.result==-2 || activateTask.result==-3){
			if (activateTask.result==1){
				AppUtils.showRewardNotification(
					context,
					ad.adId,
					ad.downMoney);
			}
			
			// The columns are written together so the stored row matches the in-memory ad.
			ad.finished = 4;
			ad.activated = 1;
			// Seconds since the epoch, truncated by integer division and stored as an int: 1999 ms
			// gives 1 s.
			ad.activeTime = (int)(System.currentTimeMillis() / 1000);
			ContentValues values = new ContentValues();
			values.put("finished", ad.finished);
			// The database column is named "activate", not "activated" like the field.
			values.put("activate", ad.activated);
			values.put("activeTime", ad.activeTime);
			// A new DAO is opened for this single update and closed right after it.
			AdDao adDao = new AdDao();
			adDao.open(context);
			adDao.updateAd(ad, values);
			adDao.close();
		}
	}
}
