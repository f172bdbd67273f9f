/*
 * Logs touches on the main scroll view.
 */
package com.valvitor.jubaoping.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollViewTouchListener implements View.OnTouchListener {


    final MainActivity activity;

    ScrollViewTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("touch 了 scroolView");
        // Returning false leaves the event unconsumed, so the scroll view still gets it.
        return false;
    }
}
