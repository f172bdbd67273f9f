/*
 * Submits the order with an empty parameter string, skipping the bank field checks done by
 * OrderInfoSubmitListener.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class OrderInfoEmptyTokenListener implements View.OnClickListener {
	final OderInfoActivity activity;

	OrderInfoEmptyTokenListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.submitOrder("");
	}
}
