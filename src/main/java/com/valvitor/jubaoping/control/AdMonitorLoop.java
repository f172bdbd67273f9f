/*
 * Polls the top running task once a second for the AdMonitor it was given and counts the seconds
 * in which the monitored ad's package is on top. It stops when the listener is called or when the
 * timeout passes.
 */
package com.valvitor.jubaoping.control;

import android.app.ActivityManager;

import java.util.List;

class AdMonitorLoop implements Runnable
{
	final AdMonitor adMonitor;

	AdMonitorLoop(AdMonitor adMonitor)
	{
		this.adMonitor = adMonitor;
	}

	@Override
	public void run()
	{
		// The counters are reset on each run, so a second start begins counting from zero.
		adMonitor.foregroundCount = 0;
		adMonitor.elapsedSeconds = 0;
		while (true)
		{
			try
			{
				// Interrupts are swallowed, so the loop ends only by triggering or by timing out.
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
			}
			adMonitor.elapsedSeconds++;
			List tasks = adMonitor.activityManager
					.getRunningTasks(1);

			if (!tasks.isEmpty()
					&& ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity
							.getPackageName().equals(adMonitor.ad.packageName))
			{
				adMonitor.foregroundCount++;
				// With no listener set, a passed threshold does not stop the loop, and it runs on
				// until the timeout.
				if (adMonitor.threshold < adMonitor.foregroundCount)
					if (adMonitor.listener != null)
					{
						adMonitor.listener.onTriggered(true, adMonitor.ad);						
						return;
					}
			}
			// This check comes after the foreground test, so with the default of 600 the loop
			// makes 601 polls before giving up without a callback.
			if (adMonitor.elapsedSeconds > adMonitor.timeoutSeconds)
			{
				return;
			}
		}
	}
}
