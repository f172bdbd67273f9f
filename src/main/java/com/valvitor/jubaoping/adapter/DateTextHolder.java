/*
 * Caches the title and date TextViews of one date_text_item row, so DateTextAdapter can fill a
 * reused row without searching its views again.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class DateTextHolder {
	final DateTextAdapter adapter;

	TextView titleView;
	TextView dateView;

	DateTextHolder(DateTextAdapter dateTextAdapter, View view) {
		adapter = dateTextAdapter;

		titleView = (TextView) view
				.findViewById(R.id.item_title_text_view_date_text);
		dateView = (TextView) view
				.findViewById(R.id.item_date_text_view_date_text);
	}
}
