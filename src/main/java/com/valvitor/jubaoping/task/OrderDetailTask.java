/*
 * Fetches one order by session and record id in the background and fills an OrderListBean with
 * whatever fields the reply contains.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单详情
 */

public class OrderDetailTask extends ServerTask {
	public String sessionId;
	public String recordId;

	public int resultCode;
	public OrderListBean order;

	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("sid", sessionId)); 
		postData.add(new BasicNameValuePair("recordid", recordId));
		AppUtils.ignore("订单详情，传递参数", ApiUrls.orderUrl, "sid", sessionId, "recordid", recordId);
		String content = AppUtils.postForm(ApiUrls.orderUrl, postData);
		Log.i("订单详情，返回数据", content);
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			// Created once the result key is read. For any parsed reply, order is non-null, but
			// its fields stay unset unless result is 1; if parsing fails earlier, order stays
			// null.
			order = new OrderListBean();
			if ("1".equals(result)) {
				resultCode = 1;
				// Each key is optional; a missing one leaves that field unset.
				if (jobj.has("productname")) {
					order.productName = jobj.getString("productname");
				}
				if (jobj.has("oprice")) {
					order.price = jobj.getString("oprice");
				}
				if (jobj.has("flag")) {
					order.flag = jobj.getString("flag");
				}
				if (jobj.has("remarks")) {
					order.remarks = jobj.getString("remarks");
				}
				if (jobj.has("reason")) {
					order.reason = jobj.getString("reason");
				}
				if (jobj.has("uploadfiles")) {
					order.uploadFiles = jobj.getString("uploadfiles");
				}
				if (jobj.has("addtime")) {
					order.addTime = jobj.getString("addtime");
				}

			} else if ("-1".equals(result)) {
				// Only 1 and -1 are mapped; -2 or anything else leaves resultCode as it was.
				resultCode = -1;
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

}
