/*
 * Builds square cells, a third of the screen width, for ImageGridItem entries. Each new cell is
 * image_grid_item wrapped in a LinearLayout. ImageGridHolder, kept as the cell's tag, holds the
 * container along with its icon, title and subtitle views. Because the holder keeps those views,
 * one recycled cell can switch between a split_item divider and a normal item on each bind.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.ImageGridItem;

public class ImageGridAdapter extends BaseListAdapter {

	private LinearLayout.LayoutParams cellParams;
	private LayoutInflater layoutInflater;
	int cellSize;

	public ImageGridAdapter(Context context, int screenWidth) {
		super(context);
		layoutInflater = LayoutInflater.from(context);

		// For example, a 1080-pixel screen gives 360-pixel cells.
		cellSize = screenWidth / 3;

		cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
		cellParams.gravity = Gravity.CENTER;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ImageGridHolder holder = null;
		if (convertView != null) {
			holder = (ImageGridHolder) convertView.getTag();
		} else if (convertView == null) {
			View view = layoutInflater.inflate(R.layout.image_grid_item, null);

			convertView = new LinearLayout(context);
			((LinearLayout) convertView).addView(view, cellParams);

			holder = new ImageGridHolder(this, convertView);
			convertView.setTag(holder);
		}

		// A title equal to the text "null" marks a divider cell: the split container's children
		// are replaced by split_item. Any other item puts the holder's views back first.
		if ("null".equals(((ImageGridItem) items.get(position)).title)) {
			// The holder still references the removed views, which is what lets the other branch
			// add them back later.
			holder.container.removeAllViews();
			holder.container.addView(layoutInflater.inflate(R.layout.split_item,
					null));
		} else {
			// Clearing first is required: a recycled cell may hold a divider or the old children,
			// and adding a view that still has a parent throws. The add order fixes icon, title,
			// subtitle.
			holder.container.removeAllViews();
			holder.container.addView(holder.iconView);
			holder.container.addView(holder.titleView);
			holder.container.addView(holder.subtitleView);
			holder.titleView.setText(((ImageGridItem) items.get(position)).title);
			holder.subtitleView.setText(((ImageGridItem) items.get(position)).subtitle);
			holder.iconView.setImageResource(((ImageGridItem) items.get(position)).iconRes);
		}

		return convertView;
	}

}
