/*
 * Shop tab handler that sets MainActivity's static page state to 2 and redraws, leaving tabIndex
 * as it was.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ShopTabClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    ShopTabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.pageState = 2;
        activity.refreshPage();
    }
}
