/*
 * Reads the phone field of the order page and submits it as the order parameter only if it is
 * non-empty and AppUtils.isValidPhone accepts it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * 闭包，校验手机号后提交
 *
 */
class PhoneSubmitClickListener implements View.OnClickListener {
	
	final OderInfoActivity activity;
	PhoneSubmitClickListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.remarkInput.getText().toString();
		// Checked first so an empty field gets its own message, not the invalid-number one.
		if (phone == null || "".equals(phone)) {
			Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (AppUtils.isValidPhone(phone)) {
			activity.submitOrder(phone);
		} else {
			Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}
	}
	
}
