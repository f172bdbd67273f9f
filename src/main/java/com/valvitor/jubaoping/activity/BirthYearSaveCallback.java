package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ModifyBirthdayTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，出生年份修改任务完成后更新到Preference中
 */
class BirthYearSaveCallback implements TaskListener {
	
	final MyAccountActivity activity;
	BirthYearSaveCallback(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ModifyBirthdayTask birthdayTask = (ModifyBirthdayTask) task;
		
		// birthYear is written only on result 1; other codes leave the stored value as it was.
		switch (birthdayTask.resultCode) { /* 任务成功，同步更新Preference */
		case 1:
			activity.prefsEditor.putString("birthyear", activity.birthYear);
			activity.prefsEditor.commit();
			break;
		default: break;
		}
	}
}
