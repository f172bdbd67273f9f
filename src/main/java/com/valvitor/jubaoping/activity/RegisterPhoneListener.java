/*
 * Checks the typed phone number. If it is valid, opens the SMS dialog with the number shown and
 * wires the dialog's cancel and confirm actions.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;

class RegisterPhoneListener implements View.OnClickListener {
	final Register activity;
	
	RegisterPhoneListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 检查手机号码
		activity.phone = activity.phoneInput.getText().toString();
		boolean isValid = AppUtils.isValidPhone(activity.phone);
		if (isValid) {
			activity.smsDialog.show();
			activity.dialogTitleText.setText(R.string.authcode);
			activity.smsTipText.setText(R.string.sms_content);
			activity.smsTimeText.setText(activity.phone);
			// Clearing the container first keeps smsView as its only child and detaches it before
			// it is added again; addView throws if the view still has a parent.
			activity.smsContainer.removeAllViews();
			activity.smsContainer.addView(activity.smsView);

			// 点击取消
			activity.resendText.setOnClickListener(new RegisterPhoneDialogCancelListener(this));

			// 确定发送
			activity.dialogConfirmText.setOnClickListener(new RegisterPhoneResendListener(this));
		} else {
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		}
	}

}
