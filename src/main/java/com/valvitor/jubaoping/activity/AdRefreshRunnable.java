package com.valvitor.jubaoping.activity;

/**
 * Asks the detail screen to show the download progress every half second until it pauses.
 */
class AdRefreshRunnable implements Runnable {

	final AppDetailActivity activity;

	AdRefreshRunnable(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Setting paused to true ends the loop within about 500 ms; an interrupt ends it at once.
		while (!activity.paused) {
			activity.uiHandler.sendEmptyMessage(1);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
