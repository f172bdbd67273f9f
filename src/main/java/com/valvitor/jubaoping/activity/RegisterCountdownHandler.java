/*
 * Shows the SMS countdown on the main thread. RegisterCountdownTask posts what 1 after each
 * decrement.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RegisterCountdownHandler extends Handler {
	final Register activity;

	RegisterCountdownHandler(Register activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// At zero the countdown row is hidden and the skip text is shown. Otherwise the number
			// is shown, for example 3 shows "3".
			if (activity.countdown == 0) {
				activity.countdownLayout.setVisibility(View.GONE);
				activity.skipText.setVisibility(View.VISIBLE);
			} else {
				activity.codeCountText.setText(new StringBuilder().append(activity.countdown).toString());
			}
		}
	}
}
