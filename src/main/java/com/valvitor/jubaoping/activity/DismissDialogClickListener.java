/*
 * Click handler that only dismisses the login activity's shared password dialog, leaving its
 * contents and listeners as they are.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {

    final LogInActivity activity;

    DismissDialogClickListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pwdDialog.dismiss();
    }
}
