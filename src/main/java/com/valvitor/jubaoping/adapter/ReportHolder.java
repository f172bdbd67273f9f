/*
 * Holds the title, subtitle, status and image views of a report_item row, looked up once by id.
 * ReportAdapter can then refill every field of a reused row without new lookups.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class ReportHolder {
	final ReportAdapter adapter;
	
	ImageView imageView;
	TextView subtitleView;
	TextView statusView;
	TextView titleView;

	ReportHolder(ReportAdapter reportadapter, View view) {
		adapter = reportadapter;
		
		titleView = (TextView)view.findViewById(R.id.item_title_text_view_report);
		subtitleView = (TextView)view.findViewById(R.id.item_subtitle_text_view_report);
		imageView = (ImageView)view.findViewById(R.id.item_image_view_report);
		statusView = (TextView)view.findViewById(R.id.item_status_text_view_report);
	}
}
