/*
 * Task tab handler that switches MainActivity to page state 4 and redraws, then syncs ads and
 * uploads ad states through a new AdManager.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.control.AdManager;

class TaskTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    TaskTabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.pageState = 4;
        activity.refreshPage();

        //刷新更新广告数据
        AdManager manager = new AdManager(MainActivity.appContext);
        manager.syncAds();
        manager.uploadAdStates();
    }
}
