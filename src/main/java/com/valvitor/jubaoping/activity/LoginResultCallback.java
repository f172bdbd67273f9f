/*
 * Handles the LoginTask result: any progress dialog is dismissed, code 1 stores the session id,
 * the phone number and three flags in preferences and then opens MainActivity, codes -1 to -3 each
 * show their own error toast, and other codes do nothing.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.LoginTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class LoginResultCallback implements TaskListener {

    final LogInActivity activity;

    LoginResultCallback(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        LoginTask loginTask = (LoginTask) task;
        // The progress dialog may be null, so it is checked before dismissing.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (loginTask.resultCode) {
            case 1:
                Toast.makeText(activity.getBaseContext(), "登录成功", Toast.LENGTH_SHORT).show();
                // Each value is committed on its own, so all five are saved before MainActivity
                // starts.
                activity.prefsEditor.putString("sid", loginTask.sessionId).commit();
                activity.prefsEditor.putString("phone", loginTask.mobile).commit();
                // WASCHECKIN, SHOW_MAIN and lockScreen are all set to true on every successful
                // login.
                activity.prefsEditor.putBoolean("WASCHECKIN", true).commit();
                activity.prefsEditor.putBoolean("SHOW_MAIN", true).commit();
                activity.prefsEditor.putBoolean("lockScreen", true).commit();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                break;
            case -1:
                Toast.makeText(activity.getBaseContext(), "非正确手机号", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(activity.getBaseContext(), "密码少于六位", Toast.LENGTH_SHORT).show();
                break;
            case -3:
                Toast.makeText(activity.getBaseContext(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
