/*
 * Posts session and ad id to ApiUrls.nextLeftUrl in the background, then reads back a result code,
 * a money amount and a delete flag.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeConnectTask extends ServerTask {
	public String sessionId;
	public String adsId;

	public int resultCode;
	public String money;
	
	public String deleteFlag;
	
	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("sid", sessionId)); 
		postData.add(new BasicNameValuePair("adsid",adsId));
		
		AppUtils.ignore("左滑连接，传递参数", ApiUrls.nextLeftUrl, "sid", sessionId, "adsid", adsId);
		String content = AppUtils.postForm(ApiUrls.nextLeftUrl, postData);
		Log.i("左滑连接，返回数据", content);
		try {
			JSONObject jobj = new JSONObject(content);
			String result = jobj.getString("result");
			// Results 1 to -3 are stored as such; others or a JSON error leave resultCode
			// unchanged.
			if ("1".equals(result)) {
				resultCode = 1;
				// money is read only on result 1 and only if the key is present.
				if(jobj.has("money")){
					money = jobj.getString("money");
				}
			} else if ("-1".equals(result)) {
				resultCode = -1;
			} else if ("-2".equals(result)) {
				resultCode = -2;
			} else if ("-3".equals(result)) {
				resultCode = -3;
			}
			// Read whatever the result, so a failure reply can still set deleteFlag.
			if(jobj.has("delete")){
				deleteFlag = jobj.getString("delete");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
