package com.valvitor.jubaoping.activity;

/**
 * Reports the QZone share to the server (share type 11) on the UI thread.
 */
class QZoneShareReportRunnable implements Runnable {

	final MainActivity activity;

	QZoneShareReportRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posting the call lets this runnable be started from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.submitTask(11, 11);
			}
		});
	}
}
