package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

/**
 * On back, starts MainActivity and then finishes the password screen.
 */
class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
