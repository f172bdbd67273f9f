/*
 * Submit handler for the code-entry dialog.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class VerifyCodeSubmitListener implements View.OnClickListener {

    final SmsSendResultHandler owner;

    VerifyCodeSubmitListener(SmsSendResultHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(View v) {
        // The code input's text is saved as newPassword and the countdown is stopped through
        // isCounting before resetPassword() runs.
        owner.activity.newPassword = owner.activity.dialogCodeInput.getText().toString();
        owner.activity.isCounting = true;
        owner.activity.resetPassword();
    }
}
