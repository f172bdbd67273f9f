/*
 * A screen-off receiver stays registered for as long as the service lives, from onCreate to
 * onDestroy. On each broadcast it rechecks lockScreen before opening LockScreenActivity.
 * SettingLockSwitch starts and stops the service.
 */
package com.valvitor.jubaoping.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.valvitor.jubaoping.activity.LockScreenActivity;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Listens for the screen going off while it runs and, with the "lockScreen" setting on, shows
 * the lock screen.
 */
public class LockScreenService extends Service {

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppUtils.initPreferences(context);
			if (AppUtils.preferences.getBoolean("lockScreen", true)) {
				Intent lock = new Intent(context, LockScreenActivity.class);
				// NEW_TASK is required because the activity is started from a service context, not
				// from an activity.
				lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lock);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// ACTION_SCREEN_OFF is delivered only to receivers registered in code, which is why
		// registration happens here and not in the manifest.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
