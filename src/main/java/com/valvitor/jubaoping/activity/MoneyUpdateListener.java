/*
 * When the money task finishes, and only while pageState is 1, copies the stored balance and user
 * id into MainActivity and sends message 1 to syncHandler.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class MoneyUpdateListener implements TaskListener{

	final MainActivity activity;
	
	MoneyUpdateListener(MainActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onTaskFinished(ServerTask result) {
		if(MainActivity.pageState == 1){
		  // Reads AppUtils.preferences directly, so it must already be initialized. A missing
		  // entry falls back to "0.0" for the balance and to a placeholder label for the id.
		  activity.balanceValue = AppUtils.preferences.getString("money", "0.0");
		  String value = AppUtils.preferences.getString("userid", "注册获取ID");
		  activity.userIdText.setText(value);
		  activity.syncHandler.sendEmptyMessage(1);
		}
	}
}
