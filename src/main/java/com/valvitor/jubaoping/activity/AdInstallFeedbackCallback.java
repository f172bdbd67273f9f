package com.valvitor.jubaoping.activity;

import android.content.ContentValues;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AdInstallFeedbackTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

/**
 * Once the server has the install report, the ad is stored as installed, so it is not sent again.
 */
class AdInstallFeedbackCallback implements TaskListener {

	final AppDetailActivity activity;

	AdInstallFeedbackCallback(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskFinished(ServerTask task) {
		int result = ((AdInstallFeedbackTask) task).resultCode;
		// Codes 1 and -2 both store finished = 3; any other code leaves the stored row unchanged.
		if (result == 1 || result == -2) {
			ContentValues values = new ContentValues();
			values.put("finished", 3);
			values.put("packageName", activity.ad.packageName);
			// A new DAO is opened and closed for this one update.
			AdDao dao = new AdDao();
			dao.open(activity.getApplicationContext());
			dao.updateAd(activity.ad, values);
			dao.close();
		}
	}
}
