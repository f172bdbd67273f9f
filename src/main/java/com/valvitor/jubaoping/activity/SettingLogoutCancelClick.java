package com.valvitor.jubaoping.activity;

import android.view.View;

/**
 * The logout dialog's cancel button: keeps the session.
 */
class SettingLogoutCancelClick implements View.OnClickListener {

	final Setting activity;

	SettingLogoutCancelClick(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This only dismisses the dialog. The stored session is left as it is.
		activity.logoutDialog.dismiss();
	}
}
