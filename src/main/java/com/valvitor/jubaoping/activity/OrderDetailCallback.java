/*
 * Fills the order detail screen from an OrderDetailTask, but only when resultCode is 1. It keeps
 * the order on the activity and writes the title, price, status and time. It renders the remarks
 * as HTML in the web view and loads the product image. Other result codes leave the screen
 * untouched.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.valvitor.jubaoping.task.ImageLoader;
import com.valvitor.jubaoping.task.OrderDetailTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class OrderDetailCallback implements TaskListener {
	final OrderDetailActivity activity;

	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onTaskFinished(ServerTask task) {
		// 获取返回结果并做对应的处理
		OrderDetailTask detailTask = (OrderDetailTask) task;
		if (detailTask.resultCode == 1) {
			activity.orderRecord = detailTask.order;
			// 填充数据
			activity.titleText.setText(activity.orderRecord.productName);
			activity.priceText.setText(activity.orderRecord.price);
			String status = activity.orderRecord.flag;
			// Status "0" and "3" both show as pending in gray. Any other value leaves statusText as
			// it was.
			if ("0".equals(status)) {
				activity.statusText.setText("待通过");
				activity.statusText.setTextColor(Color.GRAY);
			} else if ("1".equals(status)) {
				activity.statusText.setText("已通过");
				activity.statusText.setTextColor(Color.parseColor("#2ca6e0"));
			} else if ("2".equals(status)) {
				activity.statusText.setText("未通过");
				activity.statusText.setTextColor(Color.RED);
			} else if ("3".equals(status)) {
				activity.statusText.setText("待通过");
				activity.statusText.setTextColor(Color.GRAY);
			}
			// 时间戳单位为秒
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// addTime is text holding seconds: "1500000000" becomes 1500000000000 ms. A
			// non-numeric value throws NumberFormatException out of this callback.
			Date date = new Date(Long.valueOf(activity.orderRecord.addTime) * 1000);
			activity.timeText.setText(format.format(date));

			// The replacements run in order. "&amp;lt;b&amp;gt;" first loses each "&amp;" to give
			// "lt;bgt;", then turns into "<b>".
			String result = activity.orderRecord.remarks.replaceAll("&amp;", "").replaceAll("quot;", "\"")
					.replaceAll("lt;", "<").replaceAll("gt;", ">");
			// A null base URL gives relative links or images in the remarks no base to resolve
			// against.
			activity.detailWebView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);

			// 加载产品图片
			ImageLoader.getInstance().load(activity.orderRecord.uploadFiles, activity.productIcon, 0, 0);

		}
	}
}
