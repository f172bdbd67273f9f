/*
 * Sends an ad id with the session id to the ads download endpoint and keeps the server's reply
 * code in result, for the caller to read once the task has finished.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdCallbackTask extends ServerTask{
	public String sid;
	public int adsId;	
	public int result;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("adsid", adsId+""));
		params2.add(new BasicNameValuePair("sid", sid));
		String resultStr = AppUtils.postForm(ApiUrls.downAdsUrl, params2);
		try {
			JSONObject json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// Only 1, -1 and -2 are recognised; a reply such as {"result":"-3"} leaves result at
			// its previous value, 0 for a fresh task.
			if("1".equals(resultStr2)){
				result = 1;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}else if("-2".equals(resultStr2)){
				result = -2;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
