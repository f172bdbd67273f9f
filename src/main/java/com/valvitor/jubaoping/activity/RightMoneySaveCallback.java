/*
 * Saves the amount a successful SwipeTask returns under RightMoney, so the next stateOn message in
 * LockScreenHandler claims it; an empty amount or any other result code leaves the stored value as
 * it is.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SwipeTask;
import com.valvitor.jubaoping.task.TaskListener;

class RightMoneySaveCallback implements TaskListener{

	final LockScreenHandler outer;

	RightMoneySaveCallback(LockScreenHandler handler) {
		this.outer = handler;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		SwipeTask swipe = ((SwipeTask)task);
		if(swipe.resultCode==1){
			if(!"".equals(swipe.money)){
				AppUtils.initPreferences(outer.activity);
				AppUtils.preferences.edit().putString("RightMoney", swipe.money).commit();
			}
		}
	}

}
