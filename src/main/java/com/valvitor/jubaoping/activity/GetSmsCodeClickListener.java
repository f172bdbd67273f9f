/*
 * Opens the password dialog in phone-entry mode: clears the input, sets the hint and send label,
 * puts the phone layout into the container, shows the dialog, then binds the switch and send-code
 * listeners.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.R;

class GetSmsCodeClickListener implements View.OnClickListener {

    final LogInActivity activity;

    GetSmsCodeClickListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.codeInput.setText("");
        activity.codeInput.setHint("请输入接收短信验证的手机号");
        activity.sendCodeText.setText(R.string.sendVerifyCode);
        // Clearing the container first stops a code layout left from an earlier attempt from
        // showing alongside the phone layout.
        activity.dialogContainer.removeAllViews();
        activity.dialogContainer.addView(activity.pwdLayout);
        activity.pwdDialog.show();
        activity.bindSwitchListener();
        activity.bindSendCodeListener();
    }
}
