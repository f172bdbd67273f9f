package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ModifyPasswordTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * Handles the password-change reply by closing the dialog and showing one toast per result code;
 * codes not listed here show nothing.
 */
class ChangePasswordCallback implements TaskListener {
	final ChangePasswordSubmitListener activity;
	private final ProgressDialog progressDialog;

	ChangePasswordCallback(ChangePasswordSubmitListener activity,
			ProgressDialog mDialog) {
		this.activity = activity;
		this.progressDialog = mDialog;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// Dismissed before the switch so the dialog closes for every result code, including
		// unknown ones.
		progressDialog.dismiss();
		ModifyPasswordTask t = (ModifyPasswordTask) task;
		switch (t.resultCode) {
		case -4:
			Toast.makeText(activity.activity, "两次输入的密码不一样", Toast.LENGTH_SHORT)
					.show();
			break;

		case -3:
			Toast.makeText(activity.activity, "新密码不够6位", Toast.LENGTH_SHORT)
					.show();
			break;

		case -2:
			Toast.makeText(activity.activity, "当前密码不正确", Toast.LENGTH_SHORT)
					.show();
			break;

		case -1:
			Toast.makeText(activity.activity, "手机身份验证参数无效",
					Toast.LENGTH_SHORT).show();
			break;

		case 1:
			Toast.makeText(activity.activity, "修改成功", Toast.LENGTH_SHORT)
					.show();
			// On success the new session id replaces "sid" and is committed before this screen
			// finishes and the main screen opens.
			activity.activity.prefsEditor.putString("sid", t.sessionId);
			activity.activity.prefsEditor.commit();
			activity.activity.finish();
				Intent intent = new Intent(activity.activity,
						MainActivity.class);
				activity.activity.startActivity(intent);

			break;
		}
	}
}
