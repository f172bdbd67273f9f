/*
 * Logs a user in on a background thread by posting mobile and password to ApiUrls.loginUrl, then
 * stores the result code and, on success, the new session id.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录
 */

public class LoginTask extends ServerTask {

	public String sessionId;
	public String mobile;
	public String password;
	public int resultCode;

	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		// With a session id already set, the form is posted empty.
		if (sessionId == null) {
			postData.add(new BasicNameValuePair("mobile", mobile));
			postData.add(new BasicNameValuePair("password", password));
		} 
		AppUtils.ignore("登录，传递参数", ApiUrls.loginUrl, "mobile", mobile, "password", password);
		String content = AppUtils.postForm(ApiUrls.loginUrl, postData);
		Log.i("登录返回结果",content);
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			if ("1".equals(result)) {
				resultCode = 1;
				// If "sid" is absent, getString throws after resultCode is already 1, so a success
				// code comes back with the old sessionId.
				sessionId = jobj.getString("sid");
			} else if ("-1".equals(result)) {
				resultCode = -1;
			} else if ("-2".equals(result)) {
				resultCode = -2;
			} else if ("-3".equals(result)) {
				resultCode = -3;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return null;
	}

}
