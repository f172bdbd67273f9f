package com.valvitor.jubaoping.activity;

/**
 * Reports the finished Weibo share to the server (share type 12) on the UI thread.
 */
class ShareCompleteRunnable implements Runnable {

	final ShareCompleteListener listener;

	ShareCompleteRunnable(ShareCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		final MainActivity main = listener.activity;
		main.runOnUiThread(new Runnable() {
			public void run() {
				main.submitTask(12, 12);
			}
		});
	}
}
