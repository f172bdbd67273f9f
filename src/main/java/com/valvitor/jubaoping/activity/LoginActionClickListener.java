/*
 * Click handler for the login button; it hands the whole login attempt to LogInActivity.login().
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class LoginActionClickListener implements View.OnClickListener {

    final LogInActivity activity;

    LoginActionClickListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
