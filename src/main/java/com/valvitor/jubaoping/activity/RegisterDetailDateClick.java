/*
 * Click handler that only shows the details screen's datePicker dialog; picking and storing the
 * date are left to that dialog.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * Opens the birthday picker.
 */
class RegisterDetailDateClick implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailDateClick(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.datePicker.show();
	}
}
