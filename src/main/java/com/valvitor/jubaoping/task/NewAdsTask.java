/*
 * Requests new ads for the session, sending the adslist string. On result 1,
 * AdInfo.parseAdsWithMoney reads the reply and its adList is exposed as ads.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.AdInfo;

public class NewAdsTask extends ServerTask {
	public String sid;
	public String adsList;
	public int result;                    //返回结果
	/**
	 * No initial list: ads stays null for code -1, for any other code and for a parse failure, so
	 * callers must check result or null before using it.
	 */
	public ArrayList ads;
	
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		params2.add(new BasicNameValuePair("adslist", adsList));
		AppUtils.ignore("获取新广告，传递参数", ApiUrls.adsListUrl, "sid", sid,"adslist", adsList);
		String resultStr = AppUtils.postForm(ApiUrls.adsListUrl, params2);
		Log.i("获取新广告，返回数据", resultStr);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// An AdInfo is created for every reply that has a result key, but it is only used when
			// the code is 1.
			AdInfo adInfo = new AdInfo();
			if("1".equals(resultStr2)){
				result = 1;
				adInfo.parseAdsWithMoney(json);
				ads = adInfo.adList;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
