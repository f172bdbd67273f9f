/*
 * Opens the main screen and finishes order entry, so order entry is not left behind it in the back
 * stack.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class OrderInfoHomeListener implements View.OnClickListener {
	final OderInfoActivity activity;

	OrderInfoHomeListener(OderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
