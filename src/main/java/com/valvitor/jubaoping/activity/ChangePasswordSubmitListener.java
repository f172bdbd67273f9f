package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.ModifyPasswordTask;

/**
 * Validates the three password fields on submit, then sends a password change request. Checks run
 * in order, and only the first failure is shown as a toast. When all pass, a loading dialog is
 * shown and passed, with this listener, to ChangePasswordCallback.
 */
class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String oldpass = activity.oldPassword.getText().toString();
        String newpass = activity.newPassword.getText().toString();
        String confirmnewpass = activity.confirmPassword.getText().toString();

        // An empty old password is reported before anything else, even if the other fields are
        // empty too.
        if (oldpass == null || "".equals(oldpass)) {
            Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();

        } else if (newpass == null || "".equals(newpass)) {
            Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();

        } else if (confirmnewpass == null || "".equals(confirmnewpass)) {
            Toast.makeText(activity, "请确认密码", Toast.LENGTH_SHORT).show();

        } else if (!confirmnewpass.equals(newpass)) {
            Toast.makeText(activity, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        } else {

            ProgressDialog loadingDialog;
            loadingDialog = new ProgressDialog(activity,
                    R.style.Theme_MyLoadingDialog);

            // The dialog is shown before the request starts, so it stays up until the callback
            // dismisses it.
            loadingDialog.show();
            // 这里调用修改密码接口
            ModifyPasswordTask task = new ModifyPasswordTask();
            // The session id comes from the activity's preferences and defaults to an empty
            // string.
            task.sessionId = activity.prefs.getString("sid", "");
            task.password = oldpass;
            task.newPassword = newpass;
            task.newConfirmPassword = confirmnewpass;
            task.execute();
            task.setListener(new ChangePasswordCallback(this, loadingDialog));
        }
    }
}
