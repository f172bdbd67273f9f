package com.valvitor.jubaoping.activity;

/**
 * Reports the WeChat Moments share to the server (share type 10) on the UI thread.
 */
class WechatShareReportRunnable implements Runnable {

	final MainActivity activity;

	WechatShareReportRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posting the call lets this runnable be started from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.submitTask(10, 10);
			}
		});
	}
}
