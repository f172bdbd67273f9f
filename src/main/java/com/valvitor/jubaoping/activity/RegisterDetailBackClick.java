/*
 * Click handler that ends the registration details screen by finishing it, with no other state
 * changed.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * Closes the registration details screen.
 */
class RegisterDetailBackClick implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailBackClick(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
