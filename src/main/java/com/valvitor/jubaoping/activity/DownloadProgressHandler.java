/*
 * Main-thread handler for update download events sent to MainActivity: what 0 carries progress as
 * arg1 out of arg2, 1 signals completion and -1 signals failure. The activity's forceUpdate flag
 * picks whether the forced-update or the optional-update bar and dialog are driven, and on
 * completion the package installer is launched for the downloaded APK.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;

import java.io.File;

class DownloadProgressHandler extends Handler {
    final MainActivity activity;

    DownloadProgressHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        System.out.println("msg.what" + msg.what + "/" + msg.arg1 + "/" + msg.arg2);
        if (msg.what == 0) {

            if (activity.forceUpdate) {
                if (activity.forceBar != null) {
                    // Progress is scaled to a percentage, for example arg1 512 of arg2 2048 gives
                    // 100*512/2048 = 25; multiplying first keeps integer division from truncating
                    // to 0.
                    activity.forceBar.setProgress(100 * msg.arg1 / msg.arg2);
                }
            } else {
                if (activity.updateBar != null) {
                    activity.updateBar.setProgress(100 * msg.arg1 / msg.arg2);
                }
            }
        } else if (msg.what == 1) {
            if (activity.forceUpdate) {
                if (activity.forceUpdateDialog != null) {
                    activity.forceUpdateDialog.dismiss();
                }
            } else {
                if (activity.updateDialog != null) {
                    activity.updateDialog.dismiss();
                }
            }

            // The installer starts only while resumed is set; otherwise the dialog closes and
            // nothing is launched.
            if (activity.resumed) {
                // The APK path is built from the version id that the version check task reported.
                String path = AppUtils.buildApkPath(String.valueOf(activity.versionTask.versionId));
                //自动安装
                File newFile = new File(path);
                Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                openFileIntent.setDataAndType(Uri.fromFile(newFile),
                        "application/vnd.android.package-archive");
                activity.startActivity(openFileIntent);
            }

        } else if (msg.what == -1) {
            Toast.makeText(activity.getBaseContext(), "下载失败，点击确定重新下载", Toast.LENGTH_LONG).show();
            // On failure both bars are reset, whichever dialog is showing.
            if (activity.forceBar != null) {
                activity.forceBar.setProgress(0);
            }
            if (activity.updateBar != null) {
                activity.updateBar.setProgress(0);
            }

        }
    }
}
