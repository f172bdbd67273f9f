/*
 * Receives the VerifyCodeTask result in the forgot-password flow. The progress dialog is dismissed
 * first in every case; success saves the phone number and a forget flag to preferences and opens
 * SetPassWordActivity, and each failure code shows its own toast.
 */
package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;
import com.valvitor.jubaoping.task.VerifyCodeTask;

class ForgetPasswordResultHandler implements TaskListener {

    final LogInActivity activity;
    private final ProgressDialog dialog;

    ForgetPasswordResultHandler(LogInActivity loginActivity, ProgressDialog d) {
        activity = loginActivity;
        dialog = d;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        dialog.dismiss();
        VerifyCodeTask verifyTask = (VerifyCodeTask) task;
        switch (verifyTask.resultCode) {
            case 1:
                // The phone and forget flag are committed before SetPassWordActivity is started.
                activity.pwdDialog.dismiss();
                activity.prefsEditor.putString("phone", activity.verifyPhone);
                activity.prefsEditor.putBoolean("forget", true);
                activity.prefsEditor.commit();
                Intent intent = new Intent(activity, SetPassWordActivity.class);
                activity.startActivity(intent);
                break;
            case -1:
                Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                activity.pwdDialog.dismiss();
                break;
            // A wrong code (-2) leaves the dialog open so the user can try again, while -1 and -3
            // close it.
            case -2:
                Toast.makeText(activity, "验证码输入不正确", Toast.LENGTH_SHORT).show();
                break;
            case -3:
                Toast.makeText(activity, "验证码过期或者失效，点击返回重新获取", Toast.LENGTH_LONG).show();
                activity.pwdDialog.dismiss();
                break;
            // Unknown codes change nothing beyond the progress dialog already dismissed.
            default:
                break;
        }
    }
}
