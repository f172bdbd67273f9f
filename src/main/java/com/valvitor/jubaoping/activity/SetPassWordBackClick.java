/*
 * Click handler that finishes the set-password screen; nothing typed in the two password fields is
 * stored.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * Closes the set-password screen.
 */
class SetPassWordBackClick implements View.OnClickListener {

	final SetPassWordActivity activity;

	SetPassWordBackClick(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
