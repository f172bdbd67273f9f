package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.FileCache;

@SuppressWarnings("unchecked")
public class GuestbookTask extends ServerTask{
	public String sid;
	public int page;
	public int result;
	public ArrayList messages = new ArrayList(); 

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		// A null sid is sent as the string "null".
		params2.add(new BasicNameValuePair("sid", sid+""));
		params2.add(new BasicNameValuePair("page", page+""));
		String resultStr = AppUtils.postForm(ApiUrls.guestbookUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			if("1".equals(resultStr2)){
				result = 1;
				if(json.has("guestbook")){
					JSONArray array = json.getJSONArray("guestbook");
					for (int i = 0; i < array.length(); i++) {
						// A non-object element throws ClassCastException, which the JSONException
						// catch does not handle.
						JSONObject obj = (JSONObject) array.get(i);
						// Entries reuse FileCache fields: content in url, addtime in createTime,
						// replycontent in path, replyflag in status, replytime in expireTime.
						FileCache cache = new FileCache();
						if(obj.has("content")){
							cache.url = obj.getString("content");
						}
						if(obj.has("addtime")){
							cache.createTime = obj.getLong("addtime");
						}
						if(obj.has("replycontent")){
							cache.path = obj.getString("replycontent");
						}
						if(obj.has("replyflag")){
							cache.status = obj.getInt("replyflag");
						}
						if(obj.has("replytime")){
							cache.expireTime = obj.getLong("replytime");
						}
						// Entries are appended to messages and never cleared.
						messages.add(cache);
					}
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
