/*
 * Fetches the user's income summary and fills display fields. These are five labelled amounts in a
 * fixed order, each with the 元 suffix appended, plus the total and the consume value as returned.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeSummaryTask extends ServerTask {

	public IncomeSummaryTask() {
		// This default is shown until a successful reply replaces it.
		incomeTotal = "0.5元";
	}

	public String sid;

	public int resultCode;

	public String incomeTotal;

	public String consume;

	public ArrayList incomeList;

	@Override
	protected Object doInBackground(Object... arg0) {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("sid", sid));

		String result = AppUtils.postForm(ApiUrls.incomeUrl, pairs);

		try {
			JSONObject obj = new JSONObject(result);
			// The result is compared as a string, and any value other than "1" or "-1" leaves
			// resultCode at 0.
			String resultStr = obj.getString("result");
			if ("1".equals(resultStr)) {
				resultCode = 1;
				incomeList = new ArrayList();

				KeyValue taskIncome = new KeyValue("任务收入", obj.getString("income_task")
						+ "元");
				KeyValue leftIncome = new KeyValue("左滑收入", obj.getString("income_left")
						+ "元");
				KeyValue rightIncome = new KeyValue("右划收入", obj
						.getString("income_right")
						+ "元");
				KeyValue registerIncome = new KeyValue("注册收入", obj.getString("income_reg") + "元");
				KeyValue inviteIncome = new KeyValue("邀请收入",
						obj.getString("income_invite") + "元");

				// All values are read before anything is added. A missing key therefore throws
				// with resultCode already 1, but with incomeList empty and incomeTotal unchanged.
				consume = obj.getString("consume");

				incomeList.add(taskIncome);
				incomeList.add(leftIncome);
				incomeList.add(rightIncome);
				incomeList.add(registerIncome);
				incomeList.add(inviteIncome);

				incomeTotal = obj.getString("income_all") + "元";
			} else if ("-1".equals(resultStr)) {
				resultCode = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
