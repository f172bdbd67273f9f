/*
 * Watches on a background thread whether the package of the AdInfo in ad stays in the foreground
 * long enough, then notifies the listener. start reads the stored settings to choose the timeout,
 * then hands this object to AdMonitorLoop, which reads and updates its counters directly.
 */
package com.valvitor.jubaoping.control;

import android.app.ActivityManager;
import android.content.Context;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.model.AppInfo;

public class AdMonitor {		
	/**
	 * Seconds in which ad's package was on top. The loop resets it to 0 and fires once it exceeds
	 * threshold, so with threshold 10 the 11th matching second triggers.
	 */
	public int foregroundCount;
	public int threshold=10;
	public AdTriggerListener listener;
	public AdInfo ad;
	int elapsedSeconds=0;
	/**
	 * The default of 600 seconds is kept unless the stored scanTime is positive.
	 */
	int timeoutSeconds=600;
	
	
	private ConfigLoader loader;	
	
	ActivityManager activityManager;
	public AdMonitor(Context context)
	{
		activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		loader=new ConfigLoader(context);
		
	}	
	
	
	
	public void start()
	{		
			AppInfo appInfo = loader.loadSettings();
			if (appInfo.scanTime > 0) timeoutSeconds = appInfo.scanTime;
			
			// ad must be set before this, because the loop reads ad.packageName every second.
			Runnable runnable=new AdMonitorLoop(this);
			
			Thread thread=new Thread(runnable);
			thread.start();
			
	}
	
	public void setListener(AdTriggerListener listener)
	{
		this.listener=listener;
	}
	
	
}
