/*
 * Ends the guide: it marks the guide as shown so Splash skips it next time, then opens login when
 * no session id is stored or the main screen otherwise, and closes the guide.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

import com.valvitor.jubaoping.task.AppUtils;

class GuideStartClickListener implements View.OnClickListener{

	final GuideActivity activity;
	
	GuideStartClickListener(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.initPreferences(activity);
		AppUtils.preferences.edit().putBoolean("showGuide", true).commit();
		AppUtils.preferences.edit().putBoolean("isFirstinstal", true).commit();
		AppUtils.initPreferences(activity.activity);
		if(AppUtils.preferences.getString("sid", "").equals("")){
			Intent intent = new Intent(activity.activity,LogInActivity.class);
			activity.activity.startActivity(intent);
		}else{
			AppUtils.initPreferences(activity.activity);
			// Same check-in flag Splash sets when a session id exists.
			AppUtils.preferences.edit().putBoolean("WASCHECKIN", true).commit();
			Intent intent = new Intent(activity.activity,MainActivity.class);
			activity.activity.startActivity(intent);
		}
		activity.finish();
	}

}
