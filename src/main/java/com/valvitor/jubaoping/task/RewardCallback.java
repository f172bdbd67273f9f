/*
 * Listener for the share-reward request. When the finished task, which must be a ShareSuccessTask
 * or the cast throws, reports result code 1 with a non-null amount, it posts the reward
 * notification under id 6.
 */
package com.valvitor.jubaoping.task;

import android.content.Context;

class RewardCallback implements TaskListener{

	final ShareCallback shareListener;
	private final Context context;

	RewardCallback(ShareCallback shareListener, Context context) {
		this.shareListener = shareListener;
		this.context = context;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ShareSuccessTask shareSuccessTask = (ShareSuccessTask)task;
		if (shareSuccessTask.resultCode == 1) {
			if (shareSuccessTask.money != null) {
				AppUtils.showRewardNotification(context, 6,
						shareSuccessTask.money);
			}
		}
	}
	
}
