/*
 * Shows FileCache entries in reply_item rows, with the content as the title and a colored reply
 * status. A replyFlag of 0 gives red 【未回复】; 1 gives green 【已回复】. Rows are reused through a
 * ReplyHolder kept in the tag.
 */
package com.valvitor.jubaoping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.FileCache;

public class ReplyAdapter extends BaseListAdapter{
	
	@SuppressLint("SimpleDateFormat")
	public ReplyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent){
		ReplyHolder replyHolder = null;
		if (convertView != null) {
			replyHolder = (ReplyHolder) convertView.getTag();
		} else if (convertView == null) {
			convertView = inflater.inflate(R.layout.reply_item, null);

			replyHolder = new ReplyHolder(this,convertView);
			
			convertView.setTag(replyHolder);
		}
		// Any other replyFlag value sets nothing, so statusView keeps its current text and color.
		if(((FileCache) items.get(position)).replyFlag==0){
			replyHolder.statusView.setTextColor(Color.parseColor("#EE0000"));
			replyHolder.statusView.setText("【未回复】");
		}else if(((FileCache) items.get(position)).replyFlag==1){
			replyHolder.statusView.setTextColor(Color.parseColor("#5eb130"));
			replyHolder.statusView.setText("【已回复】");
		}
		
		
		replyHolder.titleView.setText(((FileCache) items.get(position)).content);
		
		
		
		return convertView;
	}
}
