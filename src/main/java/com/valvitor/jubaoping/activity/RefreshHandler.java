/*
 * Keeps the main activity so handleMessage can run loadIncomeItems on this handler's thread; any
 * code but 1 is dropped.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 主界面刷新Handler，收到消息1时加载收入条目
 *
 */
class RefreshHandler extends Handler {
	
	final MainActivity activity;
	
	RefreshHandler(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.loadIncomeItems();
		}
	}
}
