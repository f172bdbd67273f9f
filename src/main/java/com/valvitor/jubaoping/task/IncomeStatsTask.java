/*
 * Requests per-day income figures for the session and turns each day into a Reward for display.
 * The "income" value is itself a JSON string that is parsed a second time. Each of its keys is a
 * yyyy-MM-dd date and each value is an amount.
 */
package com.valvitor.jubaoping.task;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.Reward;

@SuppressLint("SimpleDateFormat")
public class IncomeStatsTask extends ServerTask {

	public int resultCode;

	public String sid;

	public ArrayList incomeList = new ArrayList();

	@Override
	protected Object doInBackground(Object... arg0) {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("sid", sid));

		String result = AppUtils.postForm(ApiUrls.weekIncomeUrl, pairs);

		try {
			JSONObject obj = new JSONObject(result);
			if (obj.has("result")) {
				resultCode = obj.getInt("result");
				if (resultCode == 1 && obj.has("income")) {
					String incomeStr = obj.getString("income");
					JSONObject incomes = new JSONObject(incomeStr);
					Iterator<String> keys = incomes.keys();
					int index=0;
					// The formatter uses the device's default time zone, so dateInt is that day's
					// midnight there, in seconds.
					SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
					while (keys.hasNext()) {
						String key = keys.next();
						Reward reward = new Reward();
						// day holds the position in iteration order.
						reward.day=index; index++;
						
						// A key that does not parse ends the loop through the ParseException
						// handler, and only the rewards added before it are kept.
						Date date = formatter.parse(key);
						reward.dateInt=(int)(date.getTime()/1000);
						
						// The label drops the year: a key of the form YYYY-MM-DD becomes MM-DD.
						String[] parts=key.split("-");
						reward.label=parts[1]+"-"+parts[2];
						
						
						reward.value = Float.valueOf(incomes.getString(key));						
						incomeList.add(reward);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

}
