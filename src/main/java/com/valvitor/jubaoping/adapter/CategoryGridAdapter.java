/*
 * Builds cells for a three-column grid of IconItem entries. Each new cell is icon_grid_item
 * wrapped in a LinearLayout with square, centered params one third of the screen width. A
 * CategoryGridHolder stored as the cell's tag lets a recycled cell be rebound without new view
 * lookups. A label equal to the text "null" hides the label view.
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

public class CategoryGridAdapter extends BaseListAdapter {
	
	private LinearLayout.LayoutParams cellParams;
	private LayoutInflater layoutInflater;
	int cellSize;

	public CategoryGridAdapter(Context context, int screenWidth) {
		super(context);
		layoutInflater= LayoutInflater.from(context);
		
		// Integer division drops the remainder: 1080 gives 360, but 1000 gives 333.
		cellSize = screenWidth / 3;

		cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
		cellParams.gravity = Gravity.CENTER;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		CategoryGridHolder categoryGridHolder = null;
		if (convertView != null) {
			categoryGridHolder = (CategoryGridHolder) convertView.getTag();
		} else if (convertView == null) {
			// Inflated without a parent, so the cell size comes from cellParams given to addView.
			View view = layoutInflater.inflate(R.layout.icon_grid_item, null);
			
			convertView = new LinearLayout(context);
			((LinearLayout)convertView).addView(view, cellParams);
			
			categoryGridHolder = new CategoryGridHolder(this, convertView);
			convertView.setTag(categoryGridHolder);
		}
		if("null".equals(((IconItem) items.get(position)).label)){
			categoryGridHolder.labelView.setVisibility(View.GONE);
		}else {
			// A recycled cell may have had its label hidden for an earlier item, so visibility is
			// restored before the text is set.
			categoryGridHolder.labelView.setVisibility(View.VISIBLE);
			categoryGridHolder.labelView.setText(((IconItem) items.get(position)).label);
		}
		categoryGridHolder.iconView.setImageResource(((IconItem) items.get(position)).iconRes);
		
		return convertView;
	}

}
