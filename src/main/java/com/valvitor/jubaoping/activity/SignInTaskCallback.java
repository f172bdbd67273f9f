/*
 * Handles the server's reply to a sign-in request. Result 1 shows a reward notification for the
 * check-in money and records today's date. Results -2 and -3 record the date without a
 * notification. In both cases the date is set on item, and original's check-in date is written to
 * the "qdDate" column through AdDao. Any other result changes nothing.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SignInTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class SignInTaskCallback implements TaskListener {
    final AppDetailPurchaseListener parent;
    private final AdInfo item;
    private final AdInfo original;

    SignInTaskCallback(AppDetailPurchaseListener parent, AdInfo item, AdInfo original) {
        this.parent = parent;
        this.item = item;
        this.original = original;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onTaskFinished(ServerTask serverTask) {
        SignInTask task = (SignInTask)serverTask;
        if (task.resultCode == 1) {
            // The notification is shown before the local update, so it appears even if the
            // database write fails.
            AppUtils.showRewardNotification(parent.activity.context, item.adId, item.checkInMoney);
            // 本地状态更新
            item.checkInDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            ContentValues values = new ContentValues();
            // The column value is taken from original, while the new date above was set on item.
            values.put("qdDate", original.checkInDate);
            AdDao dao = new AdDao();
            dao.open(parent.activity.context);
            dao.updateAd(original, values);
            dao.close();
        } else if (task.resultCode == -2 || task.resultCode == -3) {
            // 本地状态更新
            item.checkInDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            ContentValues values = new ContentValues();
            // Same local update as for result 1, without the reward notification.
            values.put("qdDate", original.checkInDate);
            AdDao dao = new AdDao();
            dao.open(parent.activity.context);
            dao.updateAd(original, values);
            dao.close();
        }
    }
}
