/*
 * Starts the SMS countdown through the activity held by the phone listener that attached this
 * listener.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterPhoneResendListener implements View.OnClickListener {
	final RegisterPhoneListener listener;
	RegisterPhoneResendListener(RegisterPhoneListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View arg0) {
		listener.activity.startCountdown();
	}

}
