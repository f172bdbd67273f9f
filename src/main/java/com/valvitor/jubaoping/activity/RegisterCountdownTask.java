package com.valvitor.jubaoping.activity;

/**
 * Decrements countdown once a second and notifies the handler, until sending is set, zero is
 * reached or a newer countdown has started.
 */
class RegisterCountdownTask implements Runnable {
	final Register activity;
	
	RegisterCountdownTask(Register activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (activity.countdownTask != this) {
				break;
			}
			// The decrement comes before the check, so the handler also sees zero.
			activity.countdown--;
			activity.handler.sendEmptyMessage(1);
			if (activity.sending || activity.countdown == 0) {
				break;
			}
		}
	}

}
