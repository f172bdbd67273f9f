/*
 * Turns download progress messages into screen updates. For what 1 it reads the UsageRecord cached
 * under the ad id, then either shows a percentage or marks the download complete. For what 2 it
 * calls onDownloadFinished directly.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.model.UsageRecord;

class AppDetailProgressHandler extends Handler {
	final AppDetailActivity activity;

	AppDetailProgressHandler(AppDetailActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 1) {
				// 状态为0时不再跟踪下载进度
				if (activity.ad.finished == 0) {
					// 移除当前下载项
					MyApplication.cache.remove(activity.ad.adId);
				} else {
					UsageRecord usage = (UsageRecord) MyApplication.cache.get(activity.ad.adId);
					if (usage != null) {
						// Completion needs exact byte equality. The record is removed and finished
						// is set to 2, so later what-1 messages find no record and do nothing.
						if (usage.downloadedBytes == usage.totalBytes) {
							// 更改状态
							activity.paused = true;
							activity.ad.finished = 2;
							MyApplication.cache.remove(usage.adId);
							if (!activity.running) {
								activity.onDownloadFinished();
							}
						} else {
							// The totalBytes > 0 guard avoids dividing by zero before the size is
							// known. For example, 512 of 2048 bytes shows 25 on the bar and "25%".
							if (usage.totalBytes > 0) {
								// 显示下载进度
								activity.progressBar.setVisibility(View.VISIBLE);
								activity.statusText.setVisibility(View.VISIBLE);
								activity.actionButton.setVisibility(View.INVISIBLE);
								activity.progressBar.setProgress((int) (usage.downloadedBytes * 100 / usage.totalBytes));
								activity.statusText.setText(new StringBuilder().append(usage.downloadedBytes * 100 / usage.totalBytes).append("%")
										.toString());
							}
						}
					}
				}
			}
			if (msg.what == 2) {
				activity.onDownloadFinished();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
