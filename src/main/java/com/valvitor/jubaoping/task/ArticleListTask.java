/*
 * Requests one page of the article list and turns each entry into a DownloadRecord appended to
 * articles. No result code is checked; an absent article key simply leaves the list empty.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valvitor.jubaoping.model.DownloadRecord;

@SuppressWarnings("unchecked")
public class ArticleListTask extends ServerTask {
	public int page;
	/**
	 * The list is created once per instance, so running the same task again appends to the records
	 * of the earlier run instead of replacing them.
	 */
	public ArrayList articles = new ArrayList();

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		// The page number is sent as decimal text, so page 2 goes out as "2".
		params2.add(new BasicNameValuePair("page", page+""));
		String resultStr = AppUtils.postForm(ApiUrls.articleUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			if(json.has("article")){
				JSONArray array = json.getJSONArray("article");
				System.out.println("json对象个数：" + array.length());
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					// All three keys are required; one missing stops the loop,
					// keeping earlier records.
					DownloadRecord record = new DownloadRecord();
					record.articleId = obj.getInt("articleid");
					record.title = obj.getString("title");
					record.addTime = obj.getLong("addtime");
					articles.add(record);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
