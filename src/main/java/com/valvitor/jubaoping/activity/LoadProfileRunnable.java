package com.valvitor.jubaoping.activity;

/**
 * Reports the WeChat Moments share to the server (share type 10) on the UI thread.
 */
class LoadProfileRunnable implements Runnable {

	final MainActivity activity;

	LoadProfileRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final MainActivity main = activity;
		main.runOnUiThread(new Runnable() {
			public void run() {
				main.submitTask(10, 10);
			}
		});
	}
}
