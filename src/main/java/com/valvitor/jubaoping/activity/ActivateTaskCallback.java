/*
 * Handles the server's reply to an ad-activation request started by AppDetailPurchaseListener. On
 * result 1, -2 or -3 it marks the triggered ad as finished state 4, activated, and stamps the
 * activation time, then writes three columns to the local ad table through AdDao. Only result 1
 * also shows a reward notification for the ad's download money. Any other result leaves local
 * state untouched.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.ActivateAdTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class ActivateTaskCallback implements TaskListener {
    final AppDetailPurchaseListener parent;
    private final AdInfo item;
    private final AdInfo original;

    ActivateTaskCallback(AppDetailPurchaseListener parent, AdInfo item, AdInfo original) {
        this.parent = parent;
        this.item = item;
        this.original = original;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTaskFinished(ServerTask serverTask) {
        ActivateAdTask task = (ActivateAdTask) serverTask;
        // Results 1, -2 and -3 share the state update below; any other result falls through and
        // changes nothing.
        if (task.result == 1 || task.result == -2 || task.result == -3) {
            if (task.result == 1) {
                AppUtils.showRewardNotification(parent.activity.context, item.adId, item.downMoney);
            }
            // 更新相关状态
            item.finished = 4;
            item.activated = 1;
            // Activation time is kept in whole seconds, so 5,432 ms becomes 5.
            item.activeTime = (int)(System.currentTimeMillis() / 1000);
            // The stored columns are read from original while the fields set above belong to item;
            // AppDetailPurchaseListener passes the triggered ad as item and its own ad as
            // original.
            ContentValues values = new ContentValues();
            values.put("finished", original.finished);
            values.put("activate", original.activated);
            values.put("activeTime", original.activeTime);

            // A fresh AdDao is opened for this single update and closed right after.
            AdDao dao = new AdDao();
            dao.open(parent.activity.getApplicationContext());
            dao.updateAd(original, values);
            dao.close();
        }
    }
}
