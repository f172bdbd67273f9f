/*
 * When an IncomeSummaryTask finishes, copies its consume value into the main activity's spendValue
 * and then posts message 1 to syncHandler.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.IncomeSummaryTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，收入汇总加载完成后保存消费值并通知刷新
 */
class CodeCallback implements TaskListener {
	

	final MainActivity activity;
	CodeCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		IncomeSummaryTask summaryTask = (IncomeSummaryTask) task;
		activity.spendValue = summaryTask.consume;
		// Sent after the assignment so the handler sees the new spendValue.
		activity.syncHandler.sendEmptyMessage(1);
	}
}
