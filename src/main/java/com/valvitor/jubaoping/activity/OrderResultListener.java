package com.valvitor.jubaoping.activity;

import android.content.ContentValues;

import com.valvitor.jubaoping.database.AdDao;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.SwipeConnectTask;
import com.valvitor.jubaoping.task.TaskListener;

class OrderResultListener implements TaskListener {

    final LockScreenHandler panel;

    OrderResultListener(LockScreenHandler lockScreenHandler) {
        panel = lockScreenHandler;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        SwipeConnectTask orderTask = (SwipeConnectTask) task;
        if (orderTask.resultCode == 1) {

            String money = orderTask.money;

            // 提示用户获得收益
            if (!("0.00".equals(money))
                    && !("0.0".equals(money))
                    && !("0".equals(money))
                    && !(money == null)
                    && !("".equals(money))) {
                AppUtils.showRewardNotification(
                        panel.activity, 2, orderTask.money);
            }

            AdDao dao = new AdDao();
            dao.open(panel.activity.getApplicationContext());
            ContentValues values = new ContentValues();
            values.put("getMoney", 1);
            dao.updateAd(panel.activity.currentAd, values);
            dao.close();
        }

        if (orderTask.resultCode == -3) {
            AdDao dao = new AdDao();
            dao.open(panel.activity.getApplicationContext());
            ContentValues values = new ContentValues();
            values.put("getMoney", 1);
            dao.updateAd(panel.activity.currentAd, values);
            dao.close();
        }


        // 标记为删除时，删除本地记录
        if ("1".equals(orderTask.deleteFlag)) {
            if (panel.activity.currentAd != null) {
                AdDao dao = new AdDao();
                dao.open(panel.activity.getApplicationContext());
                dao.deleteAd(panel.activity.currentAd);
                dao.close();
            }
        }
    }
}
