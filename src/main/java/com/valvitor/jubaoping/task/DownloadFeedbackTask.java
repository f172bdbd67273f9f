/*
 * Tells the server that an ad's download finished by posting adsid and sid to the end-of-download
 * endpoint, and keeps the reply code for the caller.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadFeedbackTask extends ServerTask{
	public String sid;
	public int adsId;	
	public int result;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("adsid", adsId+""));
		params2.add(new BasicNameValuePair("sid", sid));
		AppUtils.ignore("下载完成反馈，传递参数", ApiUrls.endDownUrl, "sid", sid, "adsid",adsId+"");
		String resultStr = AppUtils.postForm(ApiUrls.endDownUrl, params2);
		try {
			JSONObject json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// Codes 1, -1 and -2 are copied into result; any other value, or a reply that fails to
			// parse, leaves it as it was, 0 on a new task.
			if("1".equals(resultStr2)){
				result = 1;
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
