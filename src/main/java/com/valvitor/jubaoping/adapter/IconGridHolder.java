/*
 * Holds the label and icon views of an icon_grid_item cell, found once by id, for IconGridAdapter
 * to rebind on reuse.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class IconGridHolder {
	final IconGridAdapter adapter;
	TextView labelView;
	ImageView iconView;

	IconGridHolder(IconGridAdapter adapter, View view) {
		this.adapter = adapter;

		labelView = (TextView) view.findViewById(R.id.item_label_text_view_icon_grid);
		iconView = (ImageView) view.findViewById(R.id.item_icon_image_view_icon_grid);
	}
}
