/*
 * Starts the app's services when the broadcast arrives. The lock screen service is always started.
 * The foreground service is started only if the "notification" preference, which defaults to true,
 * is on and that service is not already running.
 */
package com.valvitor.jubaoping.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.service.ForegroundService;
import com.valvitor.jubaoping.service.LockScreenService;

public class BootCompleteReceiver extends BroadcastReceiver {

	@SuppressLint("NewApi")
	private void ensureForeground(Context context) {
		AppUtils.initPreferences(context);
		if (AppUtils.preferences.getBoolean("notification", true)) {
			// The running check matches the service by its full class name as a string literal, so
			// renaming or moving ForegroundService means updating this literal.
			if (!AppUtils.isServiceRunning(context,
					"com.valvitor.jubaoping.service.ForegroundService")) {
				Intent intent = new Intent(
						ForegroundService.ACTION_FOREGROUND);
				intent.setClass(context, ForegroundService.class);
				context.startService(intent);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 启动解锁服务

		context.startService(new Intent(context,LockScreenService.class));

		ensureForeground(context);

	}

}
