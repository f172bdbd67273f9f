/*
 * Posts session and ad id to ApiUrls.nextSoftUrl in the background and records the server's result
 * code.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeFeedbackTask extends ServerTask{
	public String sessionId;
	public String adsId;
	
	public int resultCode;

	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("sid", sessionId)); 
		postData.add(new BasicNameValuePair("adsid",adsId));
		
		AppUtils.ignore("左划反馈，传递参数", ApiUrls.nextSoftUrl, "sid", sessionId, "adsid", adsId);
		String content = AppUtils.postForm(ApiUrls.nextSoftUrl, postData);
		
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			// Only 1, -1 and -2 are stored; other results or a JSON error leave resultCode at its
			// earlier value.
			if ("1".equals(result)) {
				resultCode = 1;
			} else if ("-1".equals(result)) {
				resultCode = -1;
			} else if ("-2".equals(result)) {
				resultCode = -2;
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
}
