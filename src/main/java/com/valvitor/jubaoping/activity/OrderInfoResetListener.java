/*
 * Submits the order with an empty parameter string; no input fields are read or checked.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class OrderInfoResetListener implements View.OnClickListener {
	final OderInfoActivity activity;

	OrderInfoResetListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.submitOrder("");
	}

}
