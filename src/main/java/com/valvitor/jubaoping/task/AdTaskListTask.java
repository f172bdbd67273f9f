/*
 * Fetches the session's ad list from the server in the background and leaves the outcome in public
 * fields for the listener to read. Each entry becomes an AdInfo that carries only its id and task
 * state, and the server time is kept as sent.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.AdInfo;

/**
 * 获取广告列表
 */
public class AdTaskListTask extends ServerTask {

	public AdTaskListTask(){
		adsList=new ArrayList();
		resultCode=0;
		serverTime=0;
	}
	
	public ArrayList adsList;
	
	public String sid;
	
	public String adsId;
	
	public int resultCode;
	
	public long serverTime;


	@SuppressLint("SimpleDateFormat")
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("sid", sid));
		pairs.add(new BasicNameValuePair("adsid", adsId));
		// If parsing fails, the exception is only printed. resultCode then stays 0, and adsList
		// stays empty or holds only the entries read before the failure.
		final String result = AppUtils.postForm(ApiUrls.qdAdsListUrl, pairs);
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.has("result")) {
				resultCode = obj.getInt("result");
				if (resultCode == 1) {// 获取广告列表成功
					if (obj.has("adslist")) {
						JSONArray array = obj.getJSONArray("adslist");
						int len = array.length();
						for (int i = 0; i < len; i++) {
							JSONObject adObj = (JSONObject) array.get(i);
							AdInfo adInfo = new AdInfo();
							// Missing keys leave the AdInfo defaults in place instead of rejecting
							// the entry.
							if (adObj.has("adsid")) {
								adInfo.adId = adObj.getInt("adsid");
							}
							if (adObj.has("finished")) {
								// The server's "finished" value is kept in taskState.
								adInfo.taskState = adObj.getInt("finished");
							}
							adsList.add(adInfo);
						}
					}
		
					// serverTime is set only on a successful result and otherwise remains 0.
					if (obj.has("time")){
						serverTime=obj.getLong("time");
					}
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return null;
	}

}
