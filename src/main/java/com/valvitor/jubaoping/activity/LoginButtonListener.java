/*
 * Click handler that asks LogInActivity to send a verification code, with no phone number check of
 * its own.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {

    final LogInActivity activity;

    LoginButtonListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVerifyCode();
    }
}
