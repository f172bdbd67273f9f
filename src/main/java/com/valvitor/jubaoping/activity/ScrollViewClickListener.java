/*
 * Click handler for the main scroll view that only prints a log line to standard output.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ScrollViewClickListener implements View.OnClickListener {


    final MainActivity activity;

    ScrollViewClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        System.out.println("点击了 scrollView");
    }
}
