/*
 * Background loop that, every 4 seconds while MainActivity.alive holds, posts message 1 to
 * mainHandler if the main page is visible and on page state 1.
 */
package com.valvitor.jubaoping.activity;

/**
 * 闭包，轮询切换banner公告内容
 *
 */
class PollingRunnable implements Runnable {
	
	final MainActivity activity;
	PollingRunnable(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (MainActivity.alive) {
			if (MainActivity.visible && MainActivity.pageState == 1) {
				MainActivity.mainHandler.sendEmptyMessage(1);
			}
			try {
				Thread.sleep(4000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
