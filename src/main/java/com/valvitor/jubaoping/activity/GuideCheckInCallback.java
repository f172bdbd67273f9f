/*
 * Listener for the install feedback task; when it finishes, the task is cast to
 * InstallFeedbackTask and its result code read into a local.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.InstallFeedbackTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class GuideCheckInCallback implements TaskListener{

	final GuideActivity activity;

	GuideCheckInCallback(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		int result = ((InstallFeedbackTask) task).resultCode;
	}

}
