/*
 * Saves the switch under notification and starts or stops ForegroundService to match.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.valvitor.jubaoping.service.ForegroundService;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Turns the notifications on or off, with the ongoing one of ForegroundService.
 */
class SettingNotifySwitch implements CompoundButton.OnCheckedChangeListener {

	final Setting activity;

	SettingNotifySwitch(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AppUtils.initPreferences(activity);
		AppUtils.preferences.edit().putBoolean("notification", isChecked).commit();
		// The explicit stop is needed as well as the saved flag, because ForegroundService reads
		// notification only when a start command arrives.
		Intent service = new Intent(ForegroundService.ACTION_FOREGROUND).setClass(activity, ForegroundService.class);
		if (isChecked) {
			activity.startService(service);
		} else {
			activity.stopService(service);
		}
	}
}
