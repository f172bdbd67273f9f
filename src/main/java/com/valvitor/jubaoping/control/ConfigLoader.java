/*
 * Reads the stored AppInfo config from the local database. When the refresh time kept in
 * preferences is over 86400000 ms old, it starts an InviteInfoTask, whose ConfigUpdateCallback
 * saves the fetched config and stamps the time.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.model.AppInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.InviteInfoTask;

public class ConfigLoader {
	Context context;
	public ConfigLoader(Context context)
	{
		this.context=context;		
	}
	public AppInfo loadSettings()
	{
		AdDao dbAdapter=new AdDao();
		dbAdapter.open(context);
		AppInfo appInfo=dbAdapter.getConfig();
		dbAdapter.close();		
		return appInfo;
	}
	
	public void updateConfigIfStale()
	{
		AppUtils.initPreferences(context);
		// A missing timestamp reads as 0, so the first call on a fresh install always refreshes.
		long lastUpdated=AppUtils.preferences.getLong("UPDATA_CONFIG_TIME", 0);
		// refresh the stored config at most once a day
		if(System.currentTimeMillis()-lastUpdated>86400000L)
		{
			InviteInfoTask task=new InviteInfoTask();
			task.execute();
			task.setListener(new ConfigUpdateCallback(this));
		}
		
	}
	
}
