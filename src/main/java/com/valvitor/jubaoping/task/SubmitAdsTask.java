/*
 * Posts the session id and an adslist string to the ad content endpoint. On result 1, it replaces
 * ads with the list parsed by AdInfo.parseAdsWithMoney.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.AdInfo;

public class SubmitAdsTask extends ServerTask{
	public String sid;
	public String adsList;	
	public int result;
	/**
	 * Starts as an empty list, unlike NewAdsTask, so for codes -1 and -2 or a parse failure
	 * callers get an empty list instead of null.
	 */
	public ArrayList ads = new ArrayList();
	
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		params2.add(new BasicNameValuePair("adslist", adsList));
		String resultStr = AppUtils.postForm(ApiUrls.adsContentUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			AdInfo adInfo = new AdInfo();
			if("1".equals(resultStr2)){
				result = 1;
				adInfo.parseAdsWithMoney(json);
				ads = adInfo.adList;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}else if("-2".equals(resultStr2)){
				result = -2;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
