/*
 * Handles the server's reply to a daily-activity report and shows a reward notification for the
 * ad's next money only when the result is 1.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.DailySecondTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class ReportTaskCallback implements TaskListener {
    final AppDetailPurchaseListener parent;
    private final AdInfo item;

    ReportTaskCallback(AppDetailPurchaseListener parent, AdInfo item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onTaskFinished(ServerTask serverTask) {
        DailySecondTask task = (DailySecondTask) serverTask;
        if (task.result == 1) {
            AppUtils.showRewardNotification(parent.activity.context, item.adId, item.nextMoney);
        }
    }
}
