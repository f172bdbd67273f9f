/*
 * Fetches one article by its numeric id and, when the server answers with result 1, stores its
 * title and content in public fields.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailTask extends ServerTask {
	public int id;
	public int result;
	public String title;          //标题
	public String content;        //内容

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("id", id+""));
		String resultStr = AppUtils.postForm(ApiUrls.articleViewUrl, params2);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			if("1".equals(resultStr2)){
				// result is set before the two text fields are read, so a reply with result 1 but
				// no content key ends with result 1, title filled and content still null.
				result = 1;
				title = json.getString("title");
				content = json.getString("content");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
