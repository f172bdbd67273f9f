/*
 * Reports failures of the send-code request. Non-negative results produce no action here.
 */
package com.valvitor.jubaoping.activity;

import android.widget.Toast;

import com.valvitor.jubaoping.task.CheckMobileTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class RegisterSendCodeCallback implements TaskListener {
	final Register activity;
	
	RegisterSendCodeCallback(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		// 获取返回结果并做对应的处理
		CheckMobileTask checkTask = (CheckMobileTask) task;
		// a refused number ends the countdown along with its dialog
		if (checkTask.resultCode < 0) {
			activity.sending = true;
		}
		// Codes -1, -2 and -3 show a toast and close the dialog. Any other negative code stops the
		// countdown but leaves the dialog open.
		switch (checkTask.resultCode) {
		case -1:
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			activity.smsDialog.dismiss();
			break;
		case -2:
			Toast.makeText(activity, "该手机已经存在", Toast.LENGTH_SHORT).show();
			activity.smsDialog.dismiss();
			break;
		case -3:
			Toast.makeText(activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
			activity.smsDialog.dismiss();
			break;
		}
	}
}
