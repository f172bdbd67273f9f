/*
 * Holds one order's display fields and builds a list of orders from a JSON response.
 * parseOrderList reads the "order_list" array and creates a new OrderListBean for each element. It
 * copies only the keys that are present, so a missing key leaves its field null. This parser never
 * fills reason, remarks or price.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListBean implements Serializable {
	public String uploadFiles;
	public String recordId;
	public String productName;
	public String addTime;
	public String flag;
	public String reason;
	public String remarks;
	public String price;
	/**
	 * Holds OrderListBean elements and stays null until parseOrderList finds an order_list key.
	 */
	public ArrayList orderList = null;

	@SuppressLint("SimpleDateFormat")
	public void parseOrderList(JSONObject json) {
		if (json.has("order_list")) {
			try {
				JSONArray data = json.getJSONArray("order_list");
				orderList = new ArrayList<OrderListBean>();
				for (int i = 0; i < data.length(); ++i) {
					OrderListBean order = new OrderListBean();
					JSONObject jsonObject = (JSONObject) data.get(i);
					if (jsonObject.has("uploadfiles")) {
						order.uploadFiles = jsonObject.getString("uploadfiles").replace("\\/", "/");
					}
					if (jsonObject.has("recordid")) {
						order.recordId = jsonObject.getString("recordid");
					}
					if (jsonObject.has("productname")) {
						order.productName = jsonObject.getString("productname");
					}
					if (jsonObject.has("addtime")) {
						// addtime is taken as seconds and multiplied by 1000 for Date's
						// milliseconds, so "60" becomes 60000 ms, one minute after the epoch,
						// shown in the default time zone.
						SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						order.addTime = formater.format(new Date(Long.valueOf(jsonObject.getString("addtime")) * 1000));
					}
					if (jsonObject.has("flag")) {
						order.flag = jsonObject.getString("flag");
					}
					orderList.add(order);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
