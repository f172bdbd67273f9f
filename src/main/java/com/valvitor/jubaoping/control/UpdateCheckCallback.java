package com.valvitor.jubaoping.control;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.VersionUpdateTask;

class UpdateCheckCallback implements TaskListener
{
	final UpdateChecker declaration;

	UpdateCheckCallback(UpdateChecker paramVersionDeclaration)
	{
		declaration = paramVersionDeclaration;
	}

	@Override
	public void onTaskFinished(ServerTask task)
	{
		VersionUpdateTask infoFetchTask = (VersionUpdateTask) task;
		if (infoFetchTask.failed)
		{
			declaration.listener.onUpdateResult(infoFetchTask, -2);
			return;
		}				
				
		if (infoFetchTask.result == 1)
		{
			if(infoFetchTask.versionId>AppUtils.getVersionCode(declaration.context))
			{							
				if(infoFetchTask.forcedUpdate==1)
				{
					//强制更新
					declaration.listener.onUpdateResult(infoFetchTask, 1);
				}
				else if(infoFetchTask.forcedUpdate==0)
				{
					//提示更新
					declaration.listener.onUpdateResult(infoFetchTask, 0);
				}
			}
			else
			{
				//不需要更新
				declaration.listener.onUpdateResult(infoFetchTask, -1);
			}			
		} 
		else if (infoFetchTask.result == -1)
		{
			declaration.listener.onUpdateResult(infoFetchTask, -3);
		}
	}
}
