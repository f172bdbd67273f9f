/*
 * Sends the currently chosen sexCode with the session id from "sid" in a ModifySexTask, and hands
 * the result to SexUpdateCallback.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.task.ModifySexTask;

/**
 * 闭包，发送编辑性别提交请求
 */
class SexUpdateClickListener implements View.OnClickListener {
	
	final SexEditClickListener editMode;
	SexUpdateClickListener(SexEditClickListener listener) {
		editMode = listener;
	}

	@Override
	public void onClick(View v) {
		ModifySexTask sexTask = new ModifySexTask();
		// sexCode holds the value the checked listeners last set, e.g. "1" once the male option is
		// checked.
		sexTask.sex = editMode.activity.sexCode;
		
		sexTask.sessionId = editMode.activity.prefs.getString("sid", "");
		sexTask.execute();
		sexTask.setListener(new SexUpdateCallback(this));
	}
}
