/*
 * Click handler that only shows the logout dialog; its confirm and cancel buttons do the work.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * Asks whether to log out.
 */
class SettingLogoutClick implements View.OnClickListener {

	final Setting activity;

	SettingLogoutClick(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logoutDialog.show();
	}
}
