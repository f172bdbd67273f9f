/*
 * Shares an app invitation that carries the stored user id, but only when LoginGuard lets the tap
 * through. When redirectIfNotLoggedIn returns true, nothing is shared.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.control.LoginGuard;
import com.valvitor.jubaoping.task.AppUtils;

class InviteShareClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	InviteShareClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v){
		if(!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)){
			AppUtils.initPreferences(MainActivity.appContext);
			// When no user id is stored, the value is null and is passed on to shareApp as null.
			String uid = AppUtils.preferences.getString("userid", null);
			AppUtils.shareApp(activity.getApplicationContext(), uid);
		}
	}
}
