/*
 * Posts session and ad id to ApiUrls.endTaskUrl in the background and records which result code,
 * from 1 down to -4, the server sent.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到任务
 */

public class SignInTask extends ServerTask {

	public String sessionId;
	public int adsId;
	public int resultCode;

	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("sid", sessionId)); 
		postData.add(new BasicNameValuePair("adsid", "" + adsId));
		AppUtils.ignore("签到任务，传递参数", ApiUrls.endTaskUrl, "sid", sessionId, "adsid", adsId + "");
		String content = AppUtils.postForm(ApiUrls.endTaskUrl, postData);
		Log.i("签到任务，返回数据", content);
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			// Only 1, -1, -2, -3 and -4 are stored; other values or a JSON error leave resultCode
			// unchanged, 0 on a new task.
			if ("1".equals(result)) {
				resultCode = 1;
			} else if ("-1".equals(result)) {
				resultCode = -1;
			} else if ("-2".equals(result)) {
				resultCode = -2;
			} else if ("-3".equals(result)) {
				resultCode = -3;
			}else if("-4".equals(result)){
				resultCode = -4;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
