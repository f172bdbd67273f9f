/*
 * Handles a finished ModifySexTask: codes -1 and -2 show an error toast and close the dialog, 1
 * stores sexCode under "sex", shows sexLabel and closes the dialog, and any other code leaves the
 * dialog open.
 */
package com.valvitor.jubaoping.activity;

import android.widget.Toast;

import com.valvitor.jubaoping.task.ModifySexTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * 闭包，修改性别异步任务，更新本地缓存
 */
class SexUpdateCallback implements TaskListener {
	
	final SexUpdateClickListener listener;
	SexUpdateCallback(SexUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		ModifySexTask sexTask = (ModifySexTask) task;
		
		switch (sexTask.resultCode) {
		case -1:
			Toast.makeText(listener.editMode.activity, "手机身份验证失败", Toast.LENGTH_SHORT).show();
			listener.editMode.activity.editDialog.dismiss();
			break;
		case -2:
			Toast.makeText(listener.editMode.activity, "性别参数错误", Toast.LENGTH_SHORT).show();
			listener.editMode.activity.editDialog.dismiss();
			break;
		case 1:
			Toast.makeText(listener.editMode.activity, "修改成功", Toast.LENGTH_SHORT).show();
			// The code is saved only on success, so a failed request leaves the stored value
			// unchanged.
			listener.editMode.activity.prefsEditor.putString("sex", listener.editMode.activity.sexCode);
			listener.editMode.activity.prefsEditor.commit();
			// sexLabel holds the label ("男" or "女") set by the checked listeners.
			listener.editMode.activity.sexView.setText(listener.editMode.activity.sexLabel);
			listener.editMode.activity.editDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
