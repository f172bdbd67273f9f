/*
 * Runs the detail screen's download, install and launch steps from one button, branching on the
 * activity's shared state field. It hands the same activity to the download thread and the refresh
 * runnable it starts.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvitor.jubaoping.task.AppUtils;

import java.io.File;

/**
 * The detail screen's main button, by activity.state: 0 downloads the apk, 1 installs it, 2 opens
 * the installed app and starts watching its use for the reward.
 */
class ActionClickListener implements View.OnClickListener {

	final AppDetailActivity activity;

	ActionClickListener(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.state == 0) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.statusText.setVisibility(View.VISIBLE);
			activity.actionButton.setVisibility(View.INVISIBLE);
			// The half-second progress refresher is restarted only when it had stopped, so a
			// second tap does not start a second loop; paused is cleared first because the
			// runnable loops only while it is false.
			if (activity.paused) {
				activity.paused = false;
				new Thread(new AdRefreshRunnable(activity)).start();
			}
			new DownloadThread(activity).start();
		} else if (activity.state == 1) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(new File(AppUtils.findApkFile(activity.ad))),
					"application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(install);
		} else if (activity.state == 2) {
			// getLaunchIntentForPackage returns null when the package has no launchable entry, so
			// the launch is skipped but reward tracking still starts.
			Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.ad.packageName);
			if (launch != null) {
				activity.startActivity(launch);
			}
			activity.started = true;
			activity.scheduleAd(activity.ad);
		}
	}
}
