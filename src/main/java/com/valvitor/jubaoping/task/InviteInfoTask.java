package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.AppInfo;

/**
 * Settings reuse AppInfo fields under other names: invite_money in appName, invite_instruction in
 * packageName, first_ads_num in state, next_ads_num in progress, ad_showtimes in installed,
 * share_icon in downloadUrl, share_text in md5, share_title in version, scantime in size,
 * sharetime in versionCode.
 */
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
				info.appName = money;
			}
			if (json.has("invite_instruction")) {
				String explain = json.getString("invite_instruction");
				info.packageName = explain;
			}
			if (json.has("first_ads_num")) {
				int num1 = json.getInt("first_ads_num");
				info.state = num1;
			}
			if (json.has("next_ads_num")) {
				int num2 = json.getInt("next_ads_num");
				info.progress = num2;
			}
			if (json.has("ad_showtimes")) {
				int showTimes = json.getInt("ad_showtimes");
				info.installed = showTimes;
			}
			if (json.has("share_icon")) {
				String shareIcon = json.getString("share_icon");
				info.downloadUrl = shareIcon;
			}
			if (json.has("share_text")) {
				String shareText = json.getString("share_text");
				info.md5 = shareText;
			}
			if (json.has("share_title")) {
				String shareTitle = json.getString("share_title");
				info.version = shareTitle;
			}
			if (json.has("share_url")) {
				String shareUrl = json.getString("share_url");
				// iconUrl ends in "?code=", so share_url "a/b" becomes "a/b?code=" and only the
				// code value needs appending.
				info.iconUrl = shareUrl+"?code=";
			}
			if (json.has("scantime")) {
				int scantime = json.getInt("scantime");
				info.size = scantime;
			}
			if (json.has("sharetime")) {
				int sharetime = json.getInt("sharetime");
				info.versionCode = sharetime;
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
