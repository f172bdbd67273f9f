/*
 * When an InviteDetailTask finishes, copies its invite income and invite count into the main
 * page's two text views.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.InviteDetailTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，邀请统计信息更新成功后的回调
 */
class InviteDetailCallback implements TaskListener {

	final MainActivity activity;

	InviteDetailCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		InviteDetailTask detailTask = (InviteDetailTask) task;
		// Any result other than 1 leaves the previous values on screen.
		if (detailTask.resultCode == 1) { /* 更新页面提示 */
			activity.inviteIncomeText.setText(detailTask.inviteIncome);
			activity.inviteCountText.setText(detailTask.inviteNum);
		}
	}
}
