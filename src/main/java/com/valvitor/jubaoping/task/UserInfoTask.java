/*
 * Loads the user's profile from the server and copies it into the "jubao" preferences that
 * AlarmReceiver also uses. Both context and sid must be set before the task runs, since the
 * background step reads them. resultCode is 1 on success, -1 for a "-1" reply and 0 for other
 * replies. It keeps its previous value if the reply is not valid JSON.
 */
package com.valvitor.jubaoping.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask extends ServerTask {

	public String sid;

	public Context context;

	public int resultCode;

	@Override
	protected Object doInBackground(Object... params) {

		SharedPreferences userPreferences = context
				.getSharedPreferences("jubao", Context.MODE_PRIVATE);
		Editor editor = userPreferences.edit();

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("sid", sid));
		AppUtils.ignore("获取用户信息", ApiUrls.userInfoUrl, "sid", sid);
		final String result = AppUtils.postForm(ApiUrls.userInfoUrl, pairs);
		Log.i("获取用户信息，数据返回", result);
		try {
			JSONObject obj = new JSONObject(result);
			String resultStr = obj.getString("result");
			if ("1".equals(resultStr)) {// 获取用户信息成功
				resultCode = 1;
				// Each field present in the reply is stored as a string and committed at once,
				// while absent fields keep whatever value was stored before.
				if (obj.has("userid")) {
					editor.putString("userid", obj.getString("userid"));
					editor.commit();
				}
				
				if (obj.has("sex")) {
					String sex=obj.getString("sex");
					// Only "1" and "2" are stored. Any other sex value leaves the earlier stored
					// value, and the commit that follows then writes nothing new.
					if ("1".equals(sex)){
						editor.putString("sex", "1");
					} else if ("2".equals(sex)){
						editor.putString("sex", "2");
					}
					editor.commit();
				}
				if (obj.has("mobile")) {
					editor.putString("mobile", obj.getString("mobile"));
					editor.commit();
				}
				if (obj.has("birthyear")) {
					editor.putString("birthyear", obj.getString("birthyear"));
					editor.commit();
				}
				if (obj.has("points")) {
					editor.putString("points", obj.getString("points"));
					editor.commit();
				}
				if (obj.has("money")) {
					editor.putString("money", obj.getString("money"));
					editor.commit();
				}
				if (obj.has("address")) {
					editor.putString("address", obj.getString("address"));
					editor.commit();
				}
				if (obj.has("mobileflag")) {
					editor.putString("mobileflag", obj.getString("mobileflag"));
					editor.commit();
				}
				if (obj.has("flag")) {
					editor.putString("flag", obj.getString("flag"));
					editor.commit();
				}
				if (obj.has("timeline")) {
					editor.putString("timeline", obj.getString("timeline"));
					editor.commit();
				}
				if (obj.has("useragent")) {
					editor.putString("useragent", obj.getString("useragent"));
					editor.commit();
				}
				if (obj.has("invit")) {
					editor.putString("invit", obj.getString("invit"));
					editor.commit();
				}
			} else if ("-1".equals(resultStr)) {

				// No preference is changed on a "-1" reply.
				resultCode = -1;
			} else {
				// 其他原因拉去用户信息失败

				resultCode = 0;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	

}
