/*
 * Handles taps on the QZone share task. When sharing is allowed, it shares and then reports the
 * share. Otherwise it tells the user when the task opens again, using the last share time and the
 * configured interval.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the first share task. It does nothing while LoginGuard reports the activity as blocked.
 */
class QZoneShareClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	QZoneShareClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	@SuppressLint("SimpleDateFormat")
	public void onClick(View v){
		if(!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)){
		if(activity.qzoneShareable){
			activity.shareQZone();
			activity.reportQZoneShare();
		}else{
			if(activity.config != null){
				// shareInterval is in seconds and is turned into milliseconds to add to
				// lastQzoneShare; for example, an interval of 86400 adds 86,400,000 ms, which is
				// exactly one day.
				long time = activity.lastQzoneShare + (activity.config.shareInterval*1000);
				Date next = new Date(time);
				// Only month and day are shown, in the device's default time zone.
				SimpleDateFormat s = new SimpleDateFormat("MM月dd日");
				String content = s.format(next);
				Toast.makeText(activity.getApplicationContext(), "任务已完成，下次任务时间为：" + content, Toast.LENGTH_LONG).show();
			}else{
				// Without a loaded config there is no interval to add, so a generic completed
				// message is shown.
				Toast.makeText(activity.getApplicationContext(), "今日任务已完成", Toast.LENGTH_SHORT).show();
			}
		}
	  }
	}
}
