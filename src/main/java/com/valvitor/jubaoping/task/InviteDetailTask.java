/*
 * Sends the session id to ApiUrls.inviteUrl in the background and reads back the user id, invite
 * count and invite income.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteDetailTask extends ServerTask {
	public String sessionId;

	public int resultCode;
	
	public String userId;
	public String inviteNum;
	public String inviteIncome;
	
	@Override
	protected Object doInBackground(Object... params) {
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("sid", sessionId)); 
		AppUtils.ignore("邀请详细，传递参数", ApiUrls.inviteUrl, "sid", sessionId);
		String content = AppUtils.postForm(ApiUrls.inviteUrl, postData);
		
		try {
			JSONObject jobj = new JSONObject(content);
			// Results 1, -1 and -2 are stored as such; other results or a JSON error leave
			// resultCode unchanged.
			String result = jobj.getString("result");
			// Each field is set only on result 1 and only when its key is present; otherwise it
			// stays null.
			if ("1".equals(result)) {
				resultCode = 1;
				if(jobj.has("userid")){
					userId = jobj.getString("userid");
				}
				if(jobj.has("num_invite")){
					inviteNum = jobj.getString("num_invite");
				}
				if(jobj.has("income_invite")){
					inviteIncome = jobj.getString("income_invite");
				}
			} else if ("-1".equals(result)) {
				resultCode = -1;
			} else if ("-2".equals(result)) {
				resultCode = -2;
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		return null;
	}
	

}
