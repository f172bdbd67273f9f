package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * Shares the app with the user's id in the link.
 */
class ShareClickListener implements View.OnClickListener {

	final AppDetailActivity activity;

	ShareClickListener(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This fills the static preferences before the read, and a missing id is passed on as
		// null.
		AppUtils.initPreferences(activity);
		AppUtils.shareApp(activity, AppUtils.preferences.getString("userid", null));
	}
}
