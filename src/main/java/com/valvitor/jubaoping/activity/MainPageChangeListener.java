/*
 * Maps pager page selections in MainActivity to tab indices and loads each page's data.
 */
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
        // The task limit is reset to 5 on every page change, whichever page is selected.
        activity.taskLimit = 5;
        // Page 0 is tab 4, 1 is tab 3, 2 is tab 5 and 3 is tab 6; any other position only resets
        // the limit.
        if (position == 0) {
            activity.tabIndex = 4;
            activity.renderTaskList();
        } else if (position == 1) {
            activity.tabIndex = 3;
            activity.loadExchangeData();

        } else if (position == 2) {
            // For page 2 the share state is refreshed before the tab index changes.
            activity.refreshShareState();
            activity.tabIndex = 5;
        } else if (position == 3) {
            activity.tabIndex = 6;
            activity.loadAccount();
        }
    }
}
