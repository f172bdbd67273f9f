package com.valvitor.jubaoping.activity;

import android.view.View;

class MainPageScrollListener implements View.OnClickListener {

    final MainActivity activity;

    MainPageScrollListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) activity).taskLimit = ((MainActivity) activity).taskLimit + 5;
        ((MainActivity) activity).renderTaskList();
    }
}
