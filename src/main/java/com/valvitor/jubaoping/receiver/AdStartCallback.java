/*
 * Reacts to the DailySecondTask that AlarmReceiver.handleAd starts for ads whose taskState is 4.
 * Only result 1 has an effect: a reward notification for the ad's nextMoney. Unlike the activation
 * and check-in callbacks, this callback writes nothing to the database.
 */
package com.valvitor.jubaoping.receiver;

import android.content.Context;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.DailySecondTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class AdStartCallback implements TaskListener {
	final AlarmReceiver receiver;
	private final Context context;
	private final AdInfo ad;
	
	AdStartCallback(AlarmReceiver receiver,Context context,AdInfo ad){
		this.receiver = receiver;
		this.context = context;
		this.ad = ad;
	}

	@Override
	public void onTaskFinished(ServerTask serverTask) {
		DailySecondTask task = (DailySecondTask) serverTask;
		if (task.result == 1) {
			AppUtils.showRewardNotification(
					context,
					
					ad.adId, 
					ad.nextMoney);
		}
	}
}
