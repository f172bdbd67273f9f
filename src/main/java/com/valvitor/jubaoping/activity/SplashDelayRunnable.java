/*
 * Blocks its thread for 3000 ms, then sets backPressed on the main activity; an interrupt skips
 * the assignment.
 */
package com.valvitor.jubaoping.activity;

/**
 * 闭包，3秒后将backPressed置为true
 */
class SplashDelayRunnable implements Runnable {
	
	final MainActivity activity;
	SplashDelayRunnable(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000L);
			activity.backPressed = true;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
