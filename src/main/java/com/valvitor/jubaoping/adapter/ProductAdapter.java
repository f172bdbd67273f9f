/*
 * Fills product_item rows from ProductBean entries with a picture, price and product name. Rows
 * are reused through a ProductHolder kept as the tag. The picture is decoded from the path
 * returned by AppUtils.getProductPicPath when that file exists. Otherwise ImageLoader loads
 * uploadFiles into the row's ImageView.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.ProductBean;

import java.io.File;

public class ProductAdapter extends BaseListAdapter {

	public ProductAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ProductHolder holder = null;
		if (convertView != null) {
			holder = (ProductHolder) convertView.getTag();
		} else if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_item,
					null);

			holder = new ProductHolder(this, convertView);
			convertView.setTag(holder);
		}
		
		// prefer the locally stored picture, otherwise load it remotely
		String picPath = AppUtils.getProductPicPath(((ProductBean) items.get(position)).uploadFiles);
		if(new File(picPath).exists()){
			// decodeFile returns null for an undecodable file, which leaves the ImageView empty.
			holder.imageView.setImageBitmap(BitmapFactory.decodeFile(picPath));
		}else{
			ImageLoader.getInstance().load(((ProductBean) items.get(position)).uploadFiles,
					holder.imageView, 0, 0);
		}
		// The price gets 元 and a trailing space appended, so 25 becomes "25元 ".
		holder.priceView.setText(((ProductBean) items.get(position)).price+"元 ");
		holder.titleView.setText(((ProductBean) items.get(position)).productName);

		return convertView;

	}

}
