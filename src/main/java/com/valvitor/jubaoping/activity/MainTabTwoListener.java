package com.valvitor.jubaoping.activity;

import android.view.View;

class MainTabTwoListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    MainTabTwoListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.pageState = 2;
        activity.refreshPage();
    }
}
