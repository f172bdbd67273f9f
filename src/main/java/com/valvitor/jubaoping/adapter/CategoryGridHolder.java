/*
 * Looks up a grid cell's label and icon views once, so CategoryGridAdapter can rebind a recycled
 * cell without calling findViewById again.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class CategoryGridHolder {
	final CategoryGridAdapter adapter;
	TextView labelView;
	ImageView iconView;

	CategoryGridHolder(CategoryGridAdapter adapter, View view) {
		this.adapter = adapter;

		labelView = (TextView) view.findViewById(R.id.item_label_text_view_icon_grid);
		iconView = (ImageView) view.findViewById(R.id.item_icon_image_view_icon_grid);
	}
}
