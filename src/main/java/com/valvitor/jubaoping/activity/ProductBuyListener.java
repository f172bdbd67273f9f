/*
 * Opens order entry for the shown product when the balance covers its price; otherwise shows the
 * shortage dialog.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;

class ProductBuyListener implements View.OnClickListener {
	final ProductDetailActivity activity;
	
	ProductBuyListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// price is parsed from text. A balance equal to the price passes, and a non-numeric price
		// throws NumberFormatException.
		if (activity.balance < Double.valueOf(activity.product.price)) {
			activity.dialogPriceText.setText("您的余额不足，无法购买");
			activity.dialog.show();
		} else {
			Intent intent = new Intent(activity, OderInfoActivity.class);
			intent.putExtra("product", activity.product);
			activity.startActivity(intent);
		}
	}

}
