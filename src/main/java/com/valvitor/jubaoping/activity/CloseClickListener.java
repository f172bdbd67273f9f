/*
 * Click handler that closes the login screen by finishing its activity.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final LogInActivity activity;

    CloseClickListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
