/*
 * Finds the views of one image_grid_item cell once: the container LinearLayout plus the title,
 * subtitle and icon views. ImageGridAdapter detaches and re-adds these same view objects, so the
 * references must stay valid after removal.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class ImageGridHolder {
	final ImageGridAdapter adapter;
	LinearLayout container;
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;

	ImageGridHolder(ImageGridAdapter adapter, View view) {
		this.adapter = adapter;

		titleView = (TextView) view.findViewById(R.id.item_title_text_view_image_grid);
		subtitleView = (TextView) view.findViewById(R.id.item_subtitle_text_view_image_grid);
		iconView = (ImageView) view.findViewById(R.id.item_icon_image_view_image_grid);
		container = (LinearLayout) view.findViewById(R.id.item_split_layout_image_grid);
	}
}
