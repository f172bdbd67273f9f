package com.valvitor.jubaoping.activity;

/**
 * Reports the finished Weibo share to the server (share type 12) on the UI thread.
 */
class WeiboShareReportRunnable implements Runnable {

	final WeiboShareCallback listener;

	WeiboShareReportRunnable(WeiboShareCallback listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// This reaches the activity through the callback, and submitTask with type 12 runs on the
		// UI thread.
		listener.activity.runOnUiThread(new Runnable() {
			public void run() {
				listener.activity.submitTask(12, 12);
			}
		});
	}
}
