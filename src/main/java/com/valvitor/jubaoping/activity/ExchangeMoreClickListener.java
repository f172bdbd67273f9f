/*
 * Click handler for the exchange section's more control; it reloads exchange data through
 * MainActivity.loadExchangeData.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ExchangeMoreClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExchangeMoreClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.loadExchangeData();
    }
}
