/*
 * Reacts to an ad trigger on the app detail screen by sending one of three server requests, each
 * read back by its own callback. The branch is chosen in a fixed order. An ad not yet activated
 * gets an activation request, which also deletes its downloaded APK. Otherwise taskState 4 sends a
 * daily report and taskState 5 sends a sign-in. Nothing happens when changed is false or no branch
 * matches.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;

import com.valvitor.jubaoping.model.AdInfo;
import com.valvitor.jubaoping.control.AdTriggerListener;
import com.valvitor.jubaoping.task.ActivateAdTask;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.DailySecondTask;
import com.valvitor.jubaoping.task.SignInTask;

import java.io.File;

class AppDetailPurchaseListener implements AdTriggerListener {

    private final AdInfo item;
    final AppDetailActivity activity;

    AppDetailPurchaseListener(AppDetailActivity activity, AdInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTriggered(boolean changed, AdInfo ad) {
        if (changed) {
            AppUtils.initPreferences(activity.context);
            // activated is checked before taskState, so an ad with activated 0 and taskState 4
            // still gets the activation request; an ad with activated 1 and taskState 4 gets the
            // daily report.
            if (ad.activated == 0) {
                // 激活
                ActivateAdTask task = new ActivateAdTask();
                task.sid = AppUtils.preferences.getString("sid", "");
                task.adsId = ad.adId;
                task.execute();
                // The callback receives the triggered ad as item and this listener's ad as
                // original.
                task.setListener(new ActivateTaskCallback(this, ad, item));
                // The APK path is derived from this listener's ad, not the triggered one; the file
                // is removed once activation has been requested.
                File apkFile = new File(AppUtils.findApkFile(item));
                if (apkFile.exists()) {
                    apkFile.delete();
                }
            } else if (ad.taskState == 4) {
                // 日活
                DailySecondTask task = new DailySecondTask();
                task.sid = AppUtils.preferences.getString("sid", "");
                task.adsId = ad.adId;
                task.execute();
                task.setListener(new ReportTaskCallback(this, ad));
            } else if (ad.taskState == 5) {
                // 签到
                SignInTask task = new SignInTask();
                AppUtils.initPreferences(activity.context);
                task.sessionId = AppUtils.preferences.getString("sid", "");
                task.adsId = ad.adId;
                task.execute();
                task.setListener(new SignInTaskCallback(this, ad, item));
            }

        }
    }


}
