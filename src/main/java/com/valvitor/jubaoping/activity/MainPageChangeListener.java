package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.view.PageChangeListener;

class MainPageChangeListener implements PageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((MainActivity) activity).taskLimit = 5;
        if (position == 0) {
            ((MainActivity) activity).tabIndex = 4;
            ((MainActivity) activity).renderTaskList();
        } else if (position == 1) {
            ((MainActivity) activity).tabIndex = 3;
            ((MainActivity) activity).loadExchangeData();

        } else if (position == 2) {
            ((MainActivity) activity).refreshShareState();
            ((MainActivity) activity).tabIndex = 5;
        } else if (position == 3) {
            ((MainActivity) activity).tabIndex = 6;
            ((MainActivity) activity).loadAccount();
        }
    }
}
