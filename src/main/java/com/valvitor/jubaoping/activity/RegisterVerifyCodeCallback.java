/*
 * Handles the SMS code check. It closes the progress dialog, then shows a toast on failure or
 * moves to password setup on success.
 */
package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.VerifyCodeTask;

class RegisterVerifyCodeCallback implements TaskListener {
	final Register activity;
	private final ProgressDialog dialog;

	RegisterVerifyCodeCallback(Register activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// The progress dialog closes before the switch, so it goes away for every result code,
		// including codes no case handles.
		dialog.dismiss();
		// 获取返回结果并做对应的处理
		VerifyCodeTask codeTask = (VerifyCodeTask) task;
		switch (codeTask.resultCode) {
		case -1:
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			activity.smsDialog.dismiss();
			break;
		// A wrong code keeps the SMS dialog open so the user can type the code again.
		case -2:
			// 提示验证码输入不正确
			Toast.makeText(activity, "验证码输入不正确", Toast.LENGTH_SHORT).show();
			break;
		case -3:
			// 验证码过期或失效
			Toast.makeText(activity, "验证码过期或者失效，点击返回重新获取", Toast.LENGTH_LONG).show();
			activity.smsDialog.dismiss();
			break;
		case 1:
			// 验证成功，进入设置密码
			activity.smsDialog.dismiss();
			// The registration screen is not finished, so it stays on the back stack behind the
			// password screen.
			Intent intent = new Intent(activity, SetPassWordActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
