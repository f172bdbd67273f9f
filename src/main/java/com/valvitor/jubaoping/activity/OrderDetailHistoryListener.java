/*
 * Opens the purchase history and finishes the detail screen, so going back from history does not
 * return to this order.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class OrderDetailHistoryListener implements View.OnClickListener {
	final OrderDetailActivity activity;

	OrderDetailHistoryListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, BuyHistoryActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
