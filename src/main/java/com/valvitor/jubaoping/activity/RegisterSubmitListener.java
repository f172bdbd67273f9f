/*
 * Starts the SMS countdown through the activity, as the dialog's confirm action does.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {
	final Register activity;
	
	RegisterSubmitListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startCountdown();
	}
}
