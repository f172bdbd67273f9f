/*
 * When an IncomeSummaryTask finishes, writes its incomeTotal into the main page's mineCoin text
 * view; unlike other callbacks here, no result code is checked first.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.IncomeSummaryTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，收入汇总加载完成后更新金币显示
 */
class HeaderTextCallback implements TaskListener {

	final MainActivity activity;
	HeaderTextCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		IncomeSummaryTask incomeTask = (IncomeSummaryTask) task;
		activity.mineCoin.setText(incomeTask.incomeTotal);
	}
}
