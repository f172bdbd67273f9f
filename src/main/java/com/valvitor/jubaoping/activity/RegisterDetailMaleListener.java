/*
 * Sets gender to "1" when the male option becomes checked. Unchecking it changes nothing, so the
 * value comes from whichever option is checked next.
 */
package com.valvitor.jubaoping.activity;

import android.widget.CompoundButton;

class RegisterDetailMaleListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterDetailActivity activity;

	RegisterDetailMaleListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.gender = "1";
		}
	}
}
