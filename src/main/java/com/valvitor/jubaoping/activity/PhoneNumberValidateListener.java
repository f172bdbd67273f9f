/*
 * Send-code handler for the forgot-password dialog.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.task.AppUtils;

class PhoneNumberValidateListener implements View.OnClickListener {

    final LogInActivity activity;

    PhoneNumberValidateListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // The typed number is stored on the activity before it is checked, so later steps can show
        // and save it; only a number that passes AppUtils.isValidPhone triggers sendVerifyCode.
        activity.verifyPhone = activity.codeInput.getText().toString();
        if (AppUtils.isValidPhone(activity.verifyPhone)) {
            activity.sendVerifyCode();
        } else {
            Toast.makeText(activity, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
        }
    }
}
