/*
 * Receives the finished InviteInfoTask, writes its AppInfo into the database through AdDao and
 * then records the refresh time in preferences.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AppInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.InviteInfoTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class ConfigUpdateCallback implements TaskListener
{
	final ConfigLoader owner;

	ConfigUpdateCallback(ConfigLoader loader)
	{
		owner = loader;
	}

	@Override
	public void onTaskFinished(ServerTask task)
	{
		InviteInfoTask informTask = (InviteInfoTask) task;
		// With no info, nothing is saved and the timestamp stays old, so the next
		// updateConfigIfStale call tries again.
		if(informTask.info==null)
		{
			return;
		}
		AppInfo appInfo = informTask.info;
		AdDao dbAdapter = new AdDao();
		dbAdapter.open(owner.context);
		dbAdapter.saveConfig(appInfo);
		dbAdapter.close();
		// The time is stamped only after the config is saved, and commit writes it synchronously.
		AppUtils.initPreferences(owner.context);
		AppUtils.preferences.edit()
				.putLong("UPDATA_CONFIG_TIME", System.currentTimeMillis())
				.commit();
	}

}
