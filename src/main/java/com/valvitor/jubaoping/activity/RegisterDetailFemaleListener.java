/*
 * Sets gender to "2" when the female option becomes checked. Unchecking it changes nothing, so the
 * value comes from whichever option is checked next.
 */
package com.valvitor.jubaoping.activity;

import android.widget.CompoundButton;

class RegisterDetailFemaleListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterDetailActivity activity;

	RegisterDetailFemaleListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.gender = "2";
		}
	}
}
