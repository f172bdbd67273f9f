/*
 * Reads the notification preference on each start command. When it is on, the service runs in the
 * foreground with an ongoing notification and asks to be restarted; when it is off, the service
 * leaves the foreground and stops itself. SettingNotifySwitch starts or stops it to match that
 * preference.
 */
package com.valvitor.jubaoping.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Keeps the app running in the foreground with an ongoing notification that opens the main
 * screen, while the "notification" setting is on; otherwise it stops.
 */
public class ForegroundService extends Service {

	public static final String ACTION_FOREGROUND = "com.valvitor.jubaoping.service.FOREGROUND";
	static final int NOTIFICATION_ID = 5;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppUtils.initPreferences(this);
		// A missing preference counts as on, so the notification shows until the user turns it
		// off.
		if (AppUtils.preferences.getBoolean("notification", true)) {
			startForeground(NOTIFICATION_ID, buildNotification());
			// START_STICKY lets the system recreate the service after killing it, and the
			// preference is read again on that restart.
			return START_STICKY;
		}
		stopForeground(true);
		stopSelf();
		return START_NOT_STICKY;
	}

	@SuppressWarnings("deprecation")
	private Notification buildNotification() {
		Intent main = new Intent("com.valvitor.jubaoping.activity.MainActivity");
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, main, 0);
		Notification notification = new Notification(R.drawable.ic_launcher, "聚宝屏持续为您赚钱",
				System.currentTimeMillis());
		notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(this, "聚宝屏正在运行", "聚宝屏持续为您赚钱", contentIntent);
		return notification;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
