/*
 * Gets the finished version check and a code chosen by UpdateCheckCallback.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.task.VersionUpdateTask;

public interface UpdateResultListener
{
	
	void onUpdateResult(VersionUpdateTask info,int result);
}
