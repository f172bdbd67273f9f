/*
 * On click, reads the stored user ID and passes it with the activity to AppUtils.shareApp; the ID
 * is null when no "userid" key was saved.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.task.AppUtils;

/**
 * 闭包，读取用户ID后调用shareApp
 */
class AdWebShareClickListener implements View.OnClickListener {
	
	final ADWebActivity activity;
	AdWebShareClickListener(final ADWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Runs before AppUtils.preferences is read on the next line.
		AppUtils.initPreferences(activity);
		String userId = AppUtils.preferences.getString("userid", null);
		AppUtils.shareApp(activity, userId);
	}
}
