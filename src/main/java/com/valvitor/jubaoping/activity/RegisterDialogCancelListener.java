/*
 * Closes the SMS dialog and sets sending, so the countdown task stops at its next tick.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterDialogCancelListener implements View.OnClickListener {
	final Register activity;
	
	RegisterDialogCancelListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.smsDialog.dismiss();
		activity.sending = true;
	}
}
