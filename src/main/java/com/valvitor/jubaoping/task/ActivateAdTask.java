/*
 * Reports one ad as activated to the server and records the server's reply code for the caller.
 * The caller sets sid and adsId before the task runs and reads result afterwards. doInBackground
 * builds the form, posts it, then maps the reply to a code.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateAdTask extends ServerTask{
	public String sid;
	public int adsId;	
	public int result;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("adsid", adsId+""));
		params2.add(new BasicNameValuePair("sid", sid));
		AppUtils.ignore("激活，传递参数", ApiUrls.endActivateUrl, "sid", sid, "adsid",adsId+"");
		String resultStr = AppUtils.postForm(ApiUrls.endActivateUrl, params2);
		Log.i("激活，返回数据", resultStr);
		try {
			JSONObject json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// Only the codes 1, -1, -2 and -3 are copied. Any other value, or a reply without a
			// result key, leaves result unchanged, which is 0 on a new instance.
			if("1".equals(resultStr2)){
				result = 1;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}else if("-2".equals(resultStr2)){
				result = -2;
			}else if("-3".equals(resultStr2)){
				result = -3;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
