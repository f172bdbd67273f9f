/*
 * Main-thread handler for the countdown ticks (message 1) posted by CountdownRunnable.
 */
package com.valvitor.jubaoping.activity;

import android.os.Handler;
import android.os.Message;

class LoginCountdownHandler extends Handler {

    final LogInActivity activity;

    LoginCountdownHandler(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // At zero the timer row is hidden and the confirm text shown; otherwise the remaining
            // seconds, for example 42, are written out as text.
            if (activity.countdownSeconds == 0) {
                activity.timerLayout.setVisibility(android.view.View.GONE);
                activity.confirmText.setVisibility(android.view.View.VISIBLE);
            } else {
                activity.countdownText.setText(new StringBuilder(String.valueOf(activity.countdownSeconds)).toString());
            }
        }
    }
}
