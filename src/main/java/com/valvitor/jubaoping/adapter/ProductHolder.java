/*
 * Caches a product_item row's image, price and title views, looked up once by id, so
 * ProductAdapter can refill a reused row directly.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class ProductHolder {
	final ProductAdapter adapter;
	
	ImageView imageView;
	TextView priceView;
	TextView titleView;

	ProductHolder(ProductAdapter productadapter, View view) {
		adapter = productadapter;
		
		titleView = (TextView)view.findViewById(R.id.item_title_text_view_product);
		priceView = (TextView)view.findViewById(R.id.item_price_text_view_product);
		imageView = (ImageView)view.findViewById(R.id.item_image_view_product);
	}
}
