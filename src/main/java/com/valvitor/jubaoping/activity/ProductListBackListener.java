/*
 * Closes the product list screen and returns to the screen that started it.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

class ProductListBackListener implements View.OnClickListener {
	final ProductListActivity activity;
	
	ProductListBackListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
