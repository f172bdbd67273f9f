/*
 * Fetches app-wide settings for invitations, sharing and ad counts, and copies each key the server
 * includes into an AppInfo. Missing keys leave the matching AppInfo field at its default.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.AppInfo;

public class InviteInfoTask extends ServerTask {
	
	public AppInfo info;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		// No parameters are sent; the empty list still goes through postForm.
		String resultStr = AppUtils.postForm(ApiUrls.systemSettingUrl , params2);
		try {
			JSONObject json = new JSONObject(resultStr);
			// The object is built in a local variable and published to the field only after every
			// key is read. A JSONException part-way therefore leaves this.info as it was, null on
			// a new task, rather than half filled.
			AppInfo info = new AppInfo();
			if (json.has("invite_money")) {
				info.inviteMoney = json.getString("invite_money");
			}
			if (json.has("invite_instruction")) {
				info.inviteRule = json.getString("invite_instruction");
			}
			if (json.has("first_ads_num")) {
				info.firstAdsNum = json.getInt("first_ads_num");
			}
			if (json.has("next_ads_num")) {
				info.nextAdsNum = json.getInt("next_ads_num");
			}
			if (json.has("ad_showtimes")) {
				info.adShowTimes = json.getInt("ad_showtimes");
			}
			if (json.has("share_icon")) {
				info.shareImageUrl = json.getString("share_icon");
			}
			if (json.has("share_text")) {
				info.shareText = json.getString("share_text");
			}
			if (json.has("share_title")) {
				info.shareTitle = json.getString("share_title");
			}
			if (json.has("share_url")) {
				// shareUrl ends in "?code=", so share_url "a/b" becomes "a/b?code=" and only the
				// code value needs appending.
				info.shareUrl = json.getString("share_url")+"?code=";
			}
			if (json.has("scantime")) {
				info.scanTime = json.getInt("scantime");
			}
			if (json.has("sharetime")) {
				// The JSON keys and field names differ here (scantime to scanTime, sharetime to
				// shareInterval), so search by key when changing either side.
				info.shareInterval = json.getInt("sharetime");
			}
			this.info = info;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
