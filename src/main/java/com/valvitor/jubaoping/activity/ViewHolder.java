/*
 * Looks up the five child views of one main list row once, so callers can reuse the references
 * instead of calling findViewById again.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class ViewHolder {
	
	final MainActivity activity;
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView amount;
	TextView label;
	
	public ViewHolder(MainActivity activity, View v) {
		this.activity = activity;
		icon = (ImageView) v.findViewById(R.id.note_icon);
		title = (TextView) v.findViewById(R.id.note_title);
		subtitle = (TextView) v.findViewById(R.id.note_subtitle);
		// Field names differ from the ids: amount binds task_list_item_advert and label binds
		// task_list_item_reward_amount.
		amount = (TextView) v.findViewById(R.id.task_list_item_advert);
		label = (TextView) v.findViewById(R.id.task_list_item_reward_amount);
	}
}
