/*
 * Click handler that finishes the settings screen; the switches have already saved their values
 * when toggled.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * Closes the settings screen.
 */
class SettingBackClick implements View.OnClickListener {

	final Setting activity;

	SettingBackClick(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
