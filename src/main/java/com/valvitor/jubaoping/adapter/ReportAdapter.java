/*
 * Lists OrderListBean entries in report_item rows. ImageLoader loads the picture from uploadFiles,
 * and the row also shows the product name, the addTime string and a colored status. The flag
 * string picks the status: "0" and "3" both show gray 待通过, "1" shows blue 已通过, and "2" shows red
 * 未通过.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.OrderListBean;

public class ReportAdapter extends BaseListAdapter {

	public ReportAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ReportHolder reportHolder = null;
		if (convertView != null) {
			reportHolder = (ReportHolder) convertView.getTag();
		} else if (convertView == null) {
			convertView = inflater.inflate(R.layout.report_item, null);

			reportHolder = new ReportHolder(this, convertView);
			convertView.setTag(reportHolder);
		}
		ImageLoader.getInstance().load(((OrderListBean) items.get(position)).uploadFiles,
				reportHolder.imageView, 0, 0);
		reportHolder.titleView.setText(((OrderListBean) items.get(position)).productName);
		reportHolder.subtitleView.setText(((OrderListBean) items.get(position)).addTime);
		
		String status=((OrderListBean) items.get(position)).flag;
		// Comparing against the literal means a null flag matches no branch without throwing;
		// then, as with any unmatched flag, statusView keeps its earlier text and color.
		if("0".equals(status))
		{
			// Each status label ends with the same two full-width spaces.
			reportHolder.statusView.setText("待通过　　");
			reportHolder.statusView.setTextColor(Color.GRAY);
		}else if("1".equals(status))
		{
			reportHolder.statusView.setText("已通过　　");
			reportHolder.statusView.setTextColor(Color.parseColor("#2ca6e0"));
		}else if("2".equals(status))
		{
			reportHolder.statusView.setText("未通过　　");
			reportHolder.statusView.setTextColor(Color.RED);
		}else if("3".equals(status))
		{
			reportHolder.statusView.setText("待通过　　");
			reportHolder.statusView.setTextColor(Color.GRAY);
		}
		return convertView;

	}

}
