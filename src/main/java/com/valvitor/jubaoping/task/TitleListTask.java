/*
 * Fetches the top-income titles as a bare JSON array, not an object with a result code. Each
 * element with a title becomes a Notice whose content is the device's current date.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.Notice;

@SuppressWarnings("unchecked")
public class TitleListTask extends ServerTask{
	public ArrayList titles = null;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		String resultStr = AppUtils.postForm(ApiUrls.topIncomeUrl, params2);
		JSONArray json;
		try {
			json = new JSONArray(resultStr);
			// titles is created only after the body parses as an array, so an unparseable reply
			// leaves it null; a failure later keeps the notices already added.
			titles = new ArrayList();
			SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
			for (int i = 0; i < json.length(); i++) {
				JSONObject obj = (JSONObject) json.get(i);
				// Elements without a title key are skipped entirely rather than added as empty
				// notices.
				if(obj.has("title")){
					Notice n = new Notice();
					n.title = obj.getString("title");
					// The date comes from the phone's clock at parse time, formatted as two-digit
					// month and day, not from the server.
					n.content = format.format(new Date(System.currentTimeMillis()));
					titles.add(n);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
