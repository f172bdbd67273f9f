/*
 * Handles the server reply after a lock-screen swipe is reported. On success, a nonzero amount
 * brings a reward notification and the current ad is marked with getMoney 1 in the local ad table;
 * code -3 gets the same mark, and a delete flag of "1" removes the ad's local record.
 */
package com.valvitor.jubaoping.activity;

import android.content.ContentValues;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SwipeConnectTask;
import com.valvitor.jubaoping.task.TaskListener;

class SwipeConnectCallback implements TaskListener {

    final LockScreenHandler handler;

    SwipeConnectCallback(LockScreenHandler lockScreenHandler) {
        handler = lockScreenHandler;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        SwipeConnectTask connectTask = (SwipeConnectTask) task;
        if (connectTask.resultCode == 1) {

            String money = connectTask.money;

            // 提示用户获得收益
            if (!("0.00".equals(money))
                    && !("0.0".equals(money))
                    && !("0".equals(money))
                    && !(money == null)
                    && !("".equals(money))) {
                AppUtils.showRewardNotification(
                        handler.activity, 2, connectTask.money);
            }

            // Each block opens its own AdDao and closes it once the single update or delete is
            // done.
            AdDao dao = new AdDao();
            dao.open(handler.activity.getApplicationContext());
            ContentValues values = new ContentValues();
            values.put("getMoney", 1);
            dao.updateAd(handler.activity.currentAd, values);
            dao.close();
        }

        // Code -3 gets the same getMoney update as success, but no notification.
        if (connectTask.resultCode == -3) {
            AdDao dao = new AdDao();
            dao.open(handler.activity.getApplicationContext());
            ContentValues values = new ContentValues();
            values.put("getMoney", 1);
            dao.updateAd(handler.activity.currentAd, values);
            dao.close();
        }


        // 标记为删除时，删除本地记录
        if ("1".equals(connectTask.deleteFlag)) {
            // Deletion does not depend on the result code, and runs only when there is a current
            // ad.
            if (handler.activity.currentAd != null) {
                AdDao dao = new AdDao();
                dao.open(handler.activity.getApplicationContext());
                dao.deleteAd(handler.activity.currentAd);
                dao.close();
            }
        }
    }
}
