/*
 * Tab handler that shows tab 4 when the user is signed in and otherwise opens the login screen.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class MainLoginTabListener implements View.OnClickListener {

    final MainActivity activity;

    MainLoginTabListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.signedIn) {
            activity.tabIndex = 4;
            MainActivity.pageState = 4;
            activity.refreshPage();
        } else {
            // The login intent is started from the static appContext rather than from the activity
            // itself.
            Intent intent = new Intent(MainActivity.appContext, LogInActivity.class);
            MainActivity.appContext.startActivity(intent);
        }
    }
}
