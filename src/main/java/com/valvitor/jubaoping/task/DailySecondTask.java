/*
 * Reports the second task of the day for an ad by posting sid and adsId, and stores the server's
 * numeric reply in result for the caller.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DailySecondTask extends ServerTask{
	public String sid;
	public int adsId;
	public int result = 0;
	@SuppressWarnings("rawtypes")
	public ArrayList adsList = new ArrayList();

	@SuppressLint("SimpleDateFormat")
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		params2.add(new BasicNameValuePair("adsid", adsId + ""));
		AppUtils.ignore("当天二次任务，传递参数", ApiUrls.endNextUrl, "sid", sid, "adsid",adsId+"");
		String resultStr = AppUtils.postForm(ApiUrls.endNextUrl, params2);
		System.out.println("当天二次任务返回：" + resultStr);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			// Unlike the sibling tasks, this reads result as an int and copies whatever number the
			// server sends, not only known codes; a missing key keeps the initial 0.
			if(json.has("result"))
				result = json.getInt("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
