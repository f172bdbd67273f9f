/*
 * Opens the detail screen for the tapped product.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valvitor.jubaoping.task.ProductBean;

class ProductListItemClickListener implements AdapterView.OnItemClickListener {
	final ProductListActivity activity;
	
	ProductListItemClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Reading the adapter from the parent keeps position aligned with it, even when the list
		// wraps its adapter to add header views.
		Adapter adapter = parent.getAdapter();
		ProductBean product = (ProductBean) adapter.getItem(position);
		activity.openProductDetail(product);
	}
}
