/*
 * Puts a download back at its start: the in-memory state and ad, the apk file, the progress views
 * and the stored row all return to the not-downloaded value 0. ActionClickListener reads that
 * value to offer the download again.
 */
package com.valvitor.jubaoping.activity;

import android.content.ContentValues;
import android.view.View;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AppUtils;

import java.io.File;

/**
 * Cancels the download: the partial apk goes and the button offers the download again.
 */
class CancelClickListener implements View.OnClickListener {

	final AppDetailActivity activity;

	CancelClickListener(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.state = 0;
		activity.ad.finished = 0;
		// File.delete returns false rather than throwing when the file is absent, so a cancel
		// before any bytes were written still goes on.
		new File(AppUtils.getApkFilePath(activity.ad)).delete();
		activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(View.GONE);
		activity.statusText.setVisibility(View.GONE);
		activity.actionButton.setText("下载");
		activity.actionButton.setVisibility(View.VISIBLE);
		ContentValues values = new ContentValues();
		values.put("finished", 0);
		AdDao dao = new AdDao();
		dao.open(activity.getApplicationContext());
		dao.updateAd(activity.ad, values);
		dao.close();
	}
}
