package com.valvitor.jubaoping.activity;

import android.view.View;

class MainPageNextClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainPageNextClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) activity).loadExchangeData();
    }
}
