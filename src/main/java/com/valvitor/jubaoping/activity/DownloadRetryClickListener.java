/*
 * Restarts the update download. It resets the progress text, writes a downloading status into the
 * view that matches the stored update kind, and runs a new FileDownloadTask for versionTask that
 * reports to refreshHandler.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.control.FileDownloadTask;
import com.valvitor.jubaoping.task.AppUtils;

class DownloadRetryClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	DownloadRetryClickListener(MainActivity activity){
		this.activity = activity;
	}
	

	public void onClick(View v){
		activity.forceProgressText.setText("开始下载");
		AppUtils.initPreferences(MainActivity.appContext);
		// UpdateCheckCallback writes "force" as true for a forced update and false for an optional
		// one. When no value is stored the default is true, so updateText is used.
		boolean force = AppUtils.preferences.getBoolean("force", true);
		if(force)activity.updateText.setText("正在下载");else activity.updateMsg.setText("正在下载");
		// versionTask must have been set by UpdateCheckCallback case 0 or 1 before this click.
		activity.updateDownload = new FileDownloadTask(activity.versionTask);activity.updateDownload.setHandler(activity.refreshHandler);
		activity.updateDownload.execute();
	}
}
