/*
 * Worker that lowers the SMS code timer once a second and posts message 1 to the login handler
 * after each decrement.
 */
package com.valvitor.jubaoping.activity;

class CountdownRunnable implements Runnable {

    final SmsSendResultHandler owner;

    CountdownRunnable(SmsSendResultHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        // The loop ends when isCounting is set or the count reaches zero; starting from 60, that
        // takes 60 ticks.
        do {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A newer countdown replaces countdownTask, so an older runnable exits here without
            // touching the shared counter.
            if (owner.activity.countdownTask != this) {
                break;
            }
            owner.activity.countdownSeconds--;
            owner.activity.handler.sendEmptyMessage(1);
        } while (!owner.activity.isCounting && owner.activity.countdownSeconds != 0);
    }
}
