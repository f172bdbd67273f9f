package com.valvitor.jubaoping.activity;

/**
 * Reports the QZone share to the server (share type 11) on the UI thread.
 */
class LoadTasksRunnable implements Runnable {

	final MainActivity activity;

	LoadTasksRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final MainActivity main = activity;
		main.runOnUiThread(new Runnable() {
			public void run() {
				main.submitTask(11, 11);
			}
		});
	}
}
