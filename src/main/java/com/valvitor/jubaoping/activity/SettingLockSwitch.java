/*
 * Stores the switch position under lockScreen and starts or stops LockScreenService to match, so
 * the preference and the running receiver agree.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.valvitor.jubaoping.service.LockScreenService;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Turns the lock screen on or off, with the service that shows it.
 */
class SettingLockSwitch implements CompoundButton.OnCheckedChangeListener {

	final Setting activity;

	SettingLockSwitch(Setting activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AppUtils.initPreferences(activity);
		// The value is committed before the service call, so the receiver, which checks lockScreen
		// on each screen-off, sees the new value.
		AppUtils.preferences.edit().putBoolean("lockScreen", isChecked).commit();
		Intent service = new Intent(activity, LockScreenService.class);
		if (isChecked) {
			activity.startService(service);
		} else {
			activity.stopService(service);
		}
	}
}
