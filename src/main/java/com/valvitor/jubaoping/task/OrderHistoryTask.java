/*
 * Fetches the session's order history. On result 1 an OrderListBean parses the reply and its
 * orderList becomes orders.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryTask extends ServerTask{
	public String sid;
	public int result;
	/**
	 * Stays null unless the code is 1 and parsing succeeds; code -1 only sets result.
	 */
	public ArrayList orders = null;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		AppUtils.ignore("获取历史订单，传递参数", ApiUrls.orderListUrl, "sid", sid);
		String resultStr = AppUtils.postForm(ApiUrls.orderListUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			if("1".equals(resultStr2)){
				// result is set before parsing, so a JSONException inside parseOrderList leaves
				// result 1 with orders still null.
				result = 1;
				OrderListBean bean = new OrderListBean();
				bean.parseOrderList(json);
				orders = bean.orderList;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
