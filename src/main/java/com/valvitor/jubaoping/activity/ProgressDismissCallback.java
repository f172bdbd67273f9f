/*
 * When a UserInfoTask finishes, redraws the account page via showUserInfo on result 1, then
 * dismisses its progress dialog whatever the result.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.UserInfoTask;

/**
 * 闭包，更新账户基本信息任务完成时的回调
 */
class ProgressDismissCallback implements TaskListener {
	
	final MyAccountActivity activity;
	ProgressDismissCallback(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		UserInfoTask userInfoTask = (UserInfoTask) task;
		
		switch (userInfoTask.resultCode) { /* 更新账户基本信息 */
		case 1: /* success */
			activity.showUserInfo();
			break;
		default: break;
		}
		// The null check covers the case where no dialog was ever created.
		if (activity.progressDialog != null) activity.progressDialog.dismiss();
	}
}
