/*
 * Background loop that posts message code 2 to the lock screen's handler once per second while the
 * activity's isVisible flag stays true.
 */
package com.valvitor.jubaoping.activity;

import android.os.Message;

class ClockTicker implements Runnable {

    final LockScreenActivity activity;

    ClockTicker(LockScreenActivity lockScreenActivity) {
        activity = lockScreenActivity;
    }

    @Override
    public void run() {
        // The flag is read on each pass, so clearing it stops the loop within about a second.
        while (activity.isVisible) {
            Message handlerMsg = new Message();
            handlerMsg.what = 2;
            activity.handler.sendMessage(handlerMsg);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
