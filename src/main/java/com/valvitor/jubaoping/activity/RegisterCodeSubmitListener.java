/*
 * Reads the SMS code and submits registration only when the code has exactly six characters.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

class RegisterCodeSubmitListener implements View.OnClickListener {
	final Register activity;
	
	RegisterCodeSubmitListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 获取输入的验证码
		activity.smsCode = activity.codeInput.getText().toString();
		// 关闭倒计时
		activity.sending = true;
		// sending is already set at this point, so the countdown task stops even when the code is
		// rejected.
		if (activity.smsCode.length() == 6) {
			// 执行校验验证码
			activity.submitRegistration();
		} else {
			Toast.makeText(activity, "请填写6位验证码", Toast.LENGTH_SHORT).show();
		}
	}
}
