package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.control.FileDownloadTask;
import com.valvitor.jubaoping.task.AppUtils;

/**
 * Starts downloading the update that UpdateCheckCallback stored in versionTask.
 */
class DownloadStartClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	DownloadStartClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view){
		activity.updateMsg.setText("是否开始下载");
		AppUtils.initPreferences(MainActivity.appContext);
		// An unset flag counts as forced. The flag picks which text view shows progress.
		boolean force = AppUtils.preferences.getBoolean("force", true);
		if(force)activity.updateText.setText("正在下载");else activity.updateMsg.setText("正在下载");
		// A new download task is made on every click, and it replaces any earlier updateDownload.
		activity.updateDownload = new FileDownloadTask(activity.versionTask);activity.updateDownload.setHandler(activity.refreshHandler);
		activity.updateDownload.execute();
	}

}
