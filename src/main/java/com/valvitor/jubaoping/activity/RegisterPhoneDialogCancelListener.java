/*
 * Closes the SMS dialog, reaching the activity through the phone listener. Unlike
 * RegisterDialogCancelListener, it leaves sending unchanged.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterPhoneDialogCancelListener implements View.OnClickListener {
	final RegisterPhoneListener listener;
	RegisterPhoneDialogCancelListener(RegisterPhoneListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View arg0) {
		listener.activity.smsDialog.dismiss();
	}

}
