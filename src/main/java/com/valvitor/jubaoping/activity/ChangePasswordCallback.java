/*
 * Handles the end of a password-change server task. It closes the progress dialog, then turns the
 * task's result code into a short toast on the submitting activity. On success it also stores the
 * new session id and moves to MainActivity.
 */
package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ModifyPasswordTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class ChangePasswordCallback implements TaskListener {
	final ChangePasswordSubmitListener listener;
	private final ProgressDialog progressDialog;

	ChangePasswordCallback(ChangePasswordSubmitListener listener,
			ProgressDialog dialog) {
		this.listener = listener;
		this.progressDialog = dialog;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		progressDialog.dismiss();
		ModifyPasswordTask passwordTask = (ModifyPasswordTask) task;
		// Codes -4 to -1 only explain why the change was refused: the passwords differ, the new
		// one is under 6 characters, the current one is wrong, or the phone check failed. Any code
		// not listed shows nothing beyond the closed dialog.
		switch (passwordTask.resultCode) {
		case -4:
			Toast.makeText(listener.activity, "两次输入的密码不一样", Toast.LENGTH_SHORT)
					.show();
			break;

		case -3:
			Toast.makeText(listener.activity, "新密码不够6位", Toast.LENGTH_SHORT)
					.show();
			break;

		case -2:
			Toast.makeText(listener.activity, "当前密码不正确", Toast.LENGTH_SHORT)
					.show();
			break;

		case -1:
			Toast.makeText(listener.activity, "手机身份验证参数无效",
					Toast.LENGTH_SHORT).show();
			break;

		case 1:
			Toast.makeText(listener.activity, "修改成功", Toast.LENGTH_SHORT)
					.show();
			// The stored "sid" is replaced with the session id returned for the new password. It
			// is committed before this activity finishes and MainActivity opens.
			listener.activity.prefsEditor.putString("sid", passwordTask.sessionId);
			listener.activity.prefsEditor.commit();
			listener.activity.finish();
				Intent intent = new Intent(listener.activity,
						MainActivity.class);
				listener.activity.startActivity(intent);

			break;
		}
	}
}
