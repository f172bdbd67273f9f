/*
 * Handles the end of a feedback submission: on result 1 it stores the submission time, shows a
 * success toast and reloads the list from page 1 in refresh mode so the new message appears.
 */
package com.valvitor.jubaoping.activity;

import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.UserFeedbackTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class FedBackSubmitCallback implements TaskListener{
	
	final FedBackSubmitListener outer;

	FedBackSubmitCallback(FedBackSubmitListener feedBackSubmitListener) {
		this.outer = feedBackSubmitListener;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		UserFeedbackTask feedbackTask = (UserFeedbackTask) task;
		if(feedbackTask.result == 1){
			// Read back by FedBackSubmitListener to refuse another submission within 30 minutes;
			// preferences were already set up there before the task started.
			AppUtils.preferences.edit().putLong("FEDBACKTIME", System.currentTimeMillis()).commit();
			Toast.makeText(outer.activity, "提交成功", Toast.LENGTH_SHORT).show();
			outer.activity.pageIndex = 1;
			outer.activity.loadMode = 2;
			outer.activity.loadFeedback();
		}
	}

}
