/*
 * Closes the purchase history screen when its back control is clicked.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class BuyHistoryBackListener implements View.OnClickListener {
    final BuyHistoryActivity activity;

    BuyHistoryBackListener(BuyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
