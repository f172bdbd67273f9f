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
		String resultStr = AppUtils.postForm(ApiUrls.systemSettingUrl , params2);
		try {
			JSONObject json = new JSONObject(resultStr);
			AppInfo info = new AppInfo();
			if (json.has("invite_money")) {
				String money = json.getString("invite_money");
				info.inviteMoney = money;
			}
			if (json.has("invite_instruction")) {
				String explain = json.getString("invite_instruction");
				info.inviteRule = explain;
			}
			if (json.has("first_ads_num")) {
				int num1 = json.getInt("first_ads_num");
				info.firstAdsNum = num1;
			}
			if (json.has("next_ads_num")) {
				int num2 = json.getInt("next_ads_num");
				info.nextAdsNum = num2;
			}
			if (json.has("ad_showtimes")) {
				int showTimes = json.getInt("ad_showtimes");
				info.adShowTimes = showTimes;
			}
			if (json.has("share_icon")) {
				String shareIcon = json.getString("share_icon");
				info.shareImageUrl = shareIcon;
			}
			if (json.has("share_text")) {
				String shareText = json.getString("share_text");
				info.shareText = shareText;
			}
			if (json.has("share_title")) {
				String shareTitle = json.getString("share_title");
				info.shareTitle = shareTitle;
			}
			if (json.has("share_url")) {
				String shareUrl = json.getString("share_url");
				// shareUrl ends in "?code=", so share_url "a/b" becomes "a/b?code=" and only the
				// code value needs appending.
				info.shareUrl = shareUrl+"?code=";
			}
			if (json.has("scantime")) {
				int scantime = json.getInt("scantime");
				info.scanTime = scantime;
			}
			if (json.has("sharetime")) {
				int sharetime = json.getInt("sharetime");
				info.shareInterval = sharetime;
			}
			// info is published only if every present key parsed; a JSONException leaves this.info
			// null.
			this.info = info;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
