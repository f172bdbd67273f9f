/*
 * Closes the product detail screen and returns to the screen that started it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ProductDetailBackListener implements View.OnClickListener {
	final ProductDetailActivity activity;
	
	ProductDetailBackListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
