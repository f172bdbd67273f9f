/*
 * Keeps the title and status TextViews of a reply_item row, found once by id, so ReplyAdapter can
 * rebind the row on reuse.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class ReplyHolder {
	final ReplyAdapter adapter;
	TextView titleView;
	TextView statusView;
	
	ReplyHolder(ReplyAdapter replyAdapter,View view){
		adapter =replyAdapter;
		
		titleView = (TextView)view.findViewById(R.id.item_title_text_view_date_text);
		statusView = (TextView)view.findViewById(R.id.item_title_text_view_reply_status);
	}
}
