/*
 * Closes the registration screen on a back tap.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
	final Register activity;

	RegisterBackListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
