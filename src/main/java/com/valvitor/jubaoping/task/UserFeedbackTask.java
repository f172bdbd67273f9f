/*
 * Submits a user's feedback text with the session id and sets result to 1 when the server accepts
 * it.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedbackTask extends ServerTask{
	public String sid;
	public String content;
	public int result;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("content", content));
		params2.add(new BasicNameValuePair("sid", sid));
		AppUtils.ignore("意见反馈，传递参数", ApiUrls.feedbackUrl, "sid", sid,"content", content);
		String resultStr = AppUtils.postForm(ApiUrls.feedbackUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// Only code 1 is recognised; every other reply, including error codes, leaves result
			// at its prior value, 0 on a new task.
			if("1".equals(resultStr2)){
				result = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
