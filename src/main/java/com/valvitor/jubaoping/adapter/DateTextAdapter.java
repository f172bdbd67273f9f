/*
 * Shows DownloadRecord entries as date_text_item rows with a title and a month-day date. Rows are
 * reused through a DateTextHolder kept in the view's tag.
 */
package com.valvitor.jubaoping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.DownloadRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTextAdapter extends BaseListAdapter {

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

	public DateTextAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		DateTextHolder holder = null;
		if (convertView != null) {
			holder = (DateTextHolder) convertView.getTag();
		} else if (convertView == null) {
			convertView = inflater.inflate(R.layout.date_text_item, null);

			holder = new DateTextHolder(this, convertView);
			convertView.setTag(holder);
		}
		// addTime is treated as seconds; multiplying by 1000L gives the milliseconds Date expects
		// and makes the product long.
		holder.dateView.setText(dateFormat.format(new Date(
				((DownloadRecord) items.get(position)).addTime * 1000L)));
		holder.titleView.setText(((DownloadRecord) items.get(position)).title);

		return convertView;
	}
}
