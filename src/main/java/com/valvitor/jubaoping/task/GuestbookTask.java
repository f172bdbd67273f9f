/*
 * Loads one page of the user's guestbook messages with their replies. Each entry becomes a
 * FileCache object in messages, but only when the reply has result 1 and a guestbook array.
 */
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
		// Appending "" turns a null sid into the text "null" rather than passing null to the form.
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
						JSONObject obj = (JSONObject) array.get(i);
						FileCache message = new FileCache();
						// Every field is optional: a missing key leaves that FileCache field at
						// its default, and the object is still added, so an empty {} entry yields
						// an empty message.
						if(obj.has("content")){
							message.content = obj.getString("content");
						}
						if(obj.has("addtime")){
							message.addTime = obj.getLong("addtime");
						}
						if(obj.has("replycontent")){
							message.replyContent = obj.getString("replycontent");
						}
						if(obj.has("replyflag")){
							message.replyFlag = obj.getInt("replyflag");
						}
						if(obj.has("replytime")){
							message.replyTime = obj.getLong("replytime");
						}
						messages.add(message);
					}
					
				}
			}
		} catch (JSONException e) {
			// A JSONException part-way through the array keeps the messages already added before
			// it, and result may already be 1.
			e.printStackTrace();
		}
		return null;
	}

}
