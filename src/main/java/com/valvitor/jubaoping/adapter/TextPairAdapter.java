/*
 * Shows KeyValue entries as text_pair_item rows, with the key in the first TextView and the value
 * in the second. TextPairHolder is kept as the row's tag, so reused rows skip view lookups.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.KeyValue;

public class TextPairAdapter extends BaseListAdapter{
	
	public TextPairAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextPairHolder textPairHolder = null;
		if (convertView != null) {
			textPairHolder = (TextPairHolder) convertView.getTag();
		} else if (convertView == null) {
			convertView = inflater.inflate(R.layout.text_pair_item, null);

			textPairHolder = new TextPairHolder(this,convertView);
			convertView.setTag(textPairHolder);
		}
		
		// Both fields are set on every bind, so a recycled row shows only the current item's text.
		textPairHolder.secondView.setText(((KeyValue) items.get(position)).value);
		textPairHolder.firstView.setText(((KeyValue) items.get(position)).key);
		
		return convertView;
	}

}
