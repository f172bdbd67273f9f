/*
 * Turns a finished VersionUpdateTask into a code for the checker's listener: -2 request failed, 1
 * newer version that must be installed, 0 newer optional version, -1 no newer version, -3 server
 * result -1.
 */
package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.VersionUpdateTask;

class UpdateCheckCallback implements TaskListener
{
	final UpdateChecker checker;

	UpdateCheckCallback(UpdateChecker checker)
	{
		this.checker = checker;
	}

	@Override
	public void onTaskFinished(ServerTask task)
	{
		VersionUpdateTask versionTask = (VersionUpdateTask) task;
		if (versionTask.failed)
		{
			// listener is called without a null check, so it must be set before the task finishes.
			checker.listener.onUpdateResult(versionTask, -2);
			return;
		}				
				
		// Example: server versionId 12, installed 11 and forcedUpdate 1 give code 1. A
		// forcedUpdate other than 0 or 1, or a result other than 1 or -1, sends no callback.
		if (versionTask.result == 1)
		{
			// The test is strictly greater, so an equal version reports -1.
			if(versionTask.versionId>AppUtils.getVersionCode(checker.context))
			{							
				if(versionTask.forcedUpdate==1)
				{
					//强制更新
					checker.listener.onUpdateResult(versionTask, 1);
				}
				else if(versionTask.forcedUpdate==0)
				{
					//提示更新
					checker.listener.onUpdateResult(versionTask, 0);
				}
			}
			else
			{
				//不需要更新
				checker.listener.onUpdateResult(versionTask, -1);
			}			
		} 
		else if (versionTask.result == -1)
		{
			checker.listener.onUpdateResult(versionTask, -3);
		}
	}
}
