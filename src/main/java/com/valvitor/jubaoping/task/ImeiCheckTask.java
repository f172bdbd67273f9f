/*
 * Asks the server whether a device IMEI is already known. It stores the reply code and, for code
 * -1, the mobile number the server returns.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ImeiCheckTask extends ServerTask {
	public String imei;          //传递imei
	public int result;           //返回结果
	public String mobile;
	
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("imei", imei));
		String resultStr = AppUtils.postForm(ApiUrls.checkImeiUrl, params2);
		System.out.println("检查IMEI，反馈数据：" + resultStr);
		try {
			JSONObject json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			if("1".equals(resultStr2)){
				result = 1;
			}else if("-1".equals(resultStr2)){
				result = -1;
				// mobile is read only for code -1 and only if the key is present, so it stays null
				// otherwise.
				if (json.has("mobile")) {
					mobile = json.getString("mobile");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// -2 marks a reply that could not be parsed, including one missing the result key; the
			// server's own codes are never mapped to it here.
			result = -2;         //返回异常
		}
		return null;
	}

}
