package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * The logout dialog's confirm button: clears the session, closes the main screen and opens the
 * login screen.
 */
class SettingLogoutConfirmClick implements View.OnClickListener {

	final Setting activity;

	SettingLogoutConfirmClick(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logoutDialog.dismiss();
		AppUtils.initPreferences(activity);
		// sid is overwritten with an empty string, while userid and money are removed.
		AppUtils.preferences.edit().putString("sid", "").remove("userid").remove("money").commit();
		// This is null when nothing was stored under the key, and then no screen is finished.
		Activity main = (Activity) activity.app.getValue("MainActivity");
		if (main != null) {
			main.finish();
		}
		activity.startActivity(new Intent(activity, LogInActivity.class));
		activity.finish();
	}
}
