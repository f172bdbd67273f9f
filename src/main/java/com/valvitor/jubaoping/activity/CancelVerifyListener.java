/*
 * Cancel button handler for the code-entry dialog; it closes the dialog and stops the SMS
 * countdown.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class CancelVerifyListener implements View.OnClickListener {

    final SmsSendResultHandler owner;

    CancelVerifyListener(SmsSendResultHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(View v) {
        owner.activity.pwdDialog.dismiss();
        // With isCounting true, the CountdownRunnable loop exits after its current tick.
        owner.activity.isCounting = true;
    }
}
