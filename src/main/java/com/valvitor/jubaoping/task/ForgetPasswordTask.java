/*
 * Starts password recovery for a mobile number. It posts the number alone, with no session id, and
 * stores the server's reply code in result.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTask extends ServerTask{
	public String mobile;
	public int result;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("mobile", mobile));
		AppUtils.ignore("忘记密码", ApiUrls.forgetPassNumberUrl, "mobile", mobile);
		String resultStr = AppUtils.postForm(ApiUrls.forgetPassNumberUrl, params2);
		Log.i("忘记密码 返回数据", resultStr);
		try {
			JSONObject json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			// Four codes are recognised: 1, -1, -2 and -3. Anything else, and a failed parse, both
			// leave result unchanged, so on a fresh task the caller sees 0 in either case.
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
