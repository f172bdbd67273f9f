/*
 * Keeps a text_pair_item row's two TextViews, found once by id, so TextPairAdapter can reset both
 * on reuse.
 */
package com.valvitor.jubaoping.adapter;

import android.view.View;
import android.widget.TextView;

import com.valvitor.jubaoping.R;

class TextPairHolder {
	final TextPairAdapter adapter;
	TextView firstView;
	TextView secondView;
	
	TextPairHolder(TextPairAdapter textPairAdapter,View view){
		adapter = textPairAdapter;
		
		firstView = (TextView)view.findViewById(R.id.item_first_text_view_text_pair);
		secondView = (TextView)view.findViewById(R.id.item_second_text_view_text_pair);
	}
}
