/*
 * Posts an ad id and session id to ApiUrls.endInstallUrl in the background and records the
 * server's result code.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInstallFeedbackTask extends ServerTask{
	public String sessionId;
	public int adsId;
	public int resultCode;
	
	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("adsid", "" + adsId));
		postData.add(new BasicNameValuePair("sid", sessionId));
		
		AppUtils.ignore("下载反馈，传递参数", ApiUrls.endInstallUrl, "sid", sessionId, "adsid", adsId + "");
		String content = AppUtils.postForm(ApiUrls.endInstallUrl, postData);
		
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			// Only 1, -1 and -2 are stored; any other result, or a JSON error, leaves resultCode
			// at its earlier value, 0 for a new task.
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
