/*
 * Listener attached to the swipe feedback task that LockScreenHandler starts when a category 2 ad
 * is opened; it casts the finished task to read its result code.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SwipeFeedbackTask;
import com.valvitor.jubaoping.task.TaskListener;

class AdStatCallback implements TaskListener{

	final LockScreenHandler outer;

	AdStatCallback(LockScreenHandler handler) {
		this.outer = handler;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		int resultCode = ((SwipeFeedbackTask)task).resultCode;
	}

}
