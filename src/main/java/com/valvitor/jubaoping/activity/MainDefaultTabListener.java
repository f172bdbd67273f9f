/*
 * Click handler that switches MainActivity to tab 4 under page state 4, then redraws the page.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class MainDefaultTabListener implements View.OnClickListener {

    final MainActivity activity;

    MainDefaultTabListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tabIndex = 4;
        MainActivity.pageState = 4;
        activity.refreshPage();
    }
}
