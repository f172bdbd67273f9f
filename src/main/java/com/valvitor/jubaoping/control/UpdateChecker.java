/*
 * Starts a VersionUpdateTask and routes its result through UpdateCheckCallback to the listener,
 * which must be set before the task finishes.
 */
package com.valvitor.jubaoping.control;

import android.content.Context;

import com.valvitor.jubaoping.task.VersionUpdateTask;

public class UpdateChecker
{
	Context context;
	UpdateResultListener listener;
	public UpdateChecker(Context context)
	{
		super();
		this.context=context;
		
	}
	public void checkUpdate()
	{
		VersionUpdateTask task = new VersionUpdateTask();
		task.execute();
		task.setListener(new UpdateCheckCallback(this));

	}
	public void setListener(UpdateResultListener listener)
	{
		this.listener=listener;
	}
	
}
