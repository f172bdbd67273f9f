/*
 * Produces square grid cells for IconItem entries, each a third of the screen width wide. A new
 * cell wraps an inflated icon_grid_item in a LinearLayout using centered cellParams. The cell
 * keeps an IconGridHolder as its tag for reuse. An item whose label is the text "null" shows only
 * its icon.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.IconItem;

public class IconGridAdapter extends BaseListAdapter {
	
	private LinearLayout.LayoutParams cellParams;
	private LayoutInflater layoutInflater;
	int cellSize;

	public IconGridAdapter(Context context, int screenWidth) {
		super(context);
		layoutInflater= LayoutInflater.from(context);
		
		// For example, a 720-pixel screen gives 240-pixel cells; any remainder is dropped.
		cellSize = screenWidth / 3;

		cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
		cellParams.gravity = Gravity.CENTER;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		IconGridHolder iconGridHolder = null;
		if (convertView != null) {
			iconGridHolder = (IconGridHolder) convertView.getTag();
		} else if (convertView == null) {
			View view = layoutInflater.inflate(R.layout.icon_grid_item, null);
			
			convertView = new LinearLayout(context);
			((LinearLayout)convertView).addView(view, cellParams);
			
			iconGridHolder = new IconGridHolder(this, convertView);
			convertView.setTag(iconGridHolder);
		}
		if("null".equals(((IconItem) items.get(position)).label)){
			iconGridHolder.labelView.setVisibility(View.GONE);
		}else {
			// Recycled cells can arrive with the label GONE from a "null" item, so it is made
			// visible again here.
			iconGridHolder.labelView.setVisibility(View.VISIBLE);
			iconGridHolder.labelView.setText(((IconItem) items.get(position)).label);
		}
		iconGridHolder.iconView.setImageResource(((IconItem) items.get(position)).iconRes);
		
		return convertView;
	}

}
