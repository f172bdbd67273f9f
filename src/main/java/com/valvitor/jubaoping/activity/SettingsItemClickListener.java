/*
 * Handles taps on the settings list by position: most rows open a screen, row 5 runs an update
 * check inside MainActivity, row 6 opens account management only after LoginGuard, and rows 7 and
 * 8 show a placeholder toast. Rows 0 to 6 print their label to standard output, and any intent
 * built is started at the end.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valvitor.jubaoping.control.LoginGuard;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    SettingsItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        System.out.println("触摸了~");
        Intent intent = null;
        switch (position) {
            default:
                break;

            case 0:
                System.out.println("购买历史");
                // Unlike in the main menu, purchase history here opens without a login check.
                intent = new Intent(activity, BuyHistoryActivity.class);
                break;
            case 1:
                System.out.println("锁屏设置");
                intent = new Intent(activity, Setting.class);
                break;
            case 2:
                System.out.println("意见反馈");
                intent = new Intent(activity, FedBackActivity.class);
                break;
            case 3:
                System.out.println("常见问题");
                intent = new Intent(activity, FAQActivity.class);
                break;
            case 4:
                System.out.println("关于聚宝屏");
                intent = new Intent(activity, AboutActivity.class);
                break;
            case 5:
                System.out.println("检查更新");
                // resumed, paused and checkUpdate are all set before checkUpdate() runs; resumed
                // also lets DownloadProgressHandler launch the installer when a download finishes.
                activity.resumed = true;
                activity.paused = true;
                activity.checkUpdate = true;
                activity.checkUpdate();
                break;
            case 6:
                System.out.println("账号管理");
                // The account screen opens only when redirectIfNotLoggedIn returns false.
                if (!LoginGuard.getInstance().redirectIfNotLoggedIn(activity.self)) {
                    intent = new Intent(activity, MyAccountActivity.class);
                }
                break;
            case 7:
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }

        // The intent stays null for the update check, the toasts and unmatched positions.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
