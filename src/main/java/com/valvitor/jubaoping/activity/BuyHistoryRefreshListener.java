package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.xlistview.PullRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles pull-to-refresh and load-more on the purchase history list. A refresh shows the time of
 * the previous refresh, stores the current time for the next one, and reloads the list. Load-more
 * reloads the same list.
 */
class BuyHistoryRefreshListener implements PullRefreshListener {
    final BuyHistoryActivity activity;

    BuyHistoryRefreshListener(BuyHistoryActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onRefresh() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentDate = format.format(new Date());
        AppUtils.initPreferences(activity.getApplicationContext());
        // The default is the current time, so the very first refresh shows "now" as its previous
        // time.
        String time = AppUtils.preferences.getString("BuyHistoryUpdataTime",
                currentDate);
        // The new time is saved after the old one is read; reversing these steps would always
        // display the current time.
        AppUtils.preferences.edit()
                .putString("BuyHistoryUpdataTime", currentDate).commit();
        activity.listView.setRefreshTime(time);
        activity.refreshList();
    }

    @Override
    public void onLoadMore() {
        activity.refreshList();
    }

}
