/*
 * Splits a span of seconds into five evenly spaced one-shot RTC alarms, each broadcasting the ad
 * to AlarmReceiver. A lazily created shared instance holds the AlarmManager.
 */
package com.valvitor.jubaoping.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.receiver.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {
	private AlarmManager alarmManager;	
	
	
	public static AlarmScheduler instance=null;
	private AlarmScheduler()
	{
	}	
	
	public static AlarmScheduler getInstance()
	{
		if(instance==null)
		{
			instance=new AlarmScheduler();
		}
		return instance;
	}
	public void scheduleAds(Context context,int totalSeconds,AdInfo ad)
	{
		int parts = 5;
		// Integer division drops the remainder. For 103 seconds the interval is 20, so the alarms
		// fall 20, 40, 60, 80 and 100 seconds from now.
		int interval = totalSeconds / parts;
		for (int i = 1; i < parts + 1; i++)
		{
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// receiver's the action to response
			Intent intent = new Intent(context, AlarmReceiver.class);
			intent.putExtra("ad", ad);
			// if debug it

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis() + interval * i * 1000);
			// This is true only when the offset is negative, as with a negative totalSeconds. That
			// alarm then moves one day later.
			if (System.currentTimeMillis() > cal.getTimeInMillis())
			{
				// if scheduled time eariler than current time, set it tomorrow
				cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);

			}

			// Request code adId*5+i gives each of an ad's five alarms its own PendingIntent: adId
			// 3 uses 16 to 20, and adId 4 uses 21 to 25. Scheduling the same ad again replaces
			// those alarms and their extras instead of adding more.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ad.adId * parts + i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// 设置AlarmManager将在Calendar对应的时间启动指定组件
			alarmManager.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);			
		}
	}

}
