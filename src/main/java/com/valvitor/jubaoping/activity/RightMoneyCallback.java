/*
 * Finishes a reward claim: when SwipeMoneyTask reports result 1 it shows a reward notification for
 * the amount LockScreenHandler read from preferences before clearing it.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SwipeMoneyTask;
import com.valvitor.jubaoping.task.TaskListener;

class RightMoneyCallback implements TaskListener{

	final LockScreenHandler outer;
	private final String rightMoney;

	RightMoneyCallback(LockScreenHandler handler, String rightMoney) {
		this.outer = handler;
		this.rightMoney = rightMoney;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		if(((SwipeMoneyTask)task).resultCode==1){
			AppUtils.showRewardNotification(outer.activity,1,rightMoney);
		}
	}

}
