/*
 * Asks the server for the latest app version with an empty form. On result 1 it copies whichever
 * of version id, instructions, forced-update flag and download URL are present.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateTask extends ServerTask{
	public int result;
	public int versionId;
	public String instruction;
	public int forcedUpdate;
	public String downloadUrl;
	/**
	 * Set only when the reply fails to parse or lacks a result key, which lets callers tell that
	 * apart from -1 or an unknown code; both of those leave failed false.
	 */
	public boolean failed = false;    //服务器异常

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		String resultStr = AppUtils.postForm(ApiUrls.newVersionUrl, params2);
		Log.i("版本更新，返回数据", resultStr);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			if("1".equals(resultStr2)){
				result = 1;
				if(json.has("versionid"))
					versionId = json.getInt("versionid");
				if(json.has("instruction"))
					instruction = json.getString("instruction");
				// This key is camel case while the others are lower case, so the server's spelling
				// must be matched exactly.
				if(json.has("forcedUpdate"))
					forcedUpdate = json.getInt("forcedUpdate");
				if(json.has("downurl"))
					downloadUrl = json.getString("downurl");
			}else if("-1".equals(resultStr2)){
				result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			failed = true;
		}
		return null;
	}

}
