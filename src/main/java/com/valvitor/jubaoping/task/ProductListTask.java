/*
 * Loads the products of one category for the session. On result 1 a ProductBean parses the list,
 * and every item is then tagged with the category id it was requested under. Later code can
 * therefore tell which category an item came from.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListTask extends ServerTask{
	public String sid;
	public String categoryId;
	public int result;
	/**
	 * Null until a reply with code 1 is parsed; code -1 only sets result.
	 */
	public ArrayList products;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		params2.add(new BasicNameValuePair("cid", categoryId));
		AppUtils.ignore("获取商品列表，传递参数", ApiUrls.productListUrl, "sid", sid,"cid", categoryId);
		String resultStr = AppUtils.postForm(ApiUrls.productListUrl, params2);
		Log.i("获取商品列表，返回数据", resultStr);
		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			ProductBean bean = new ProductBean();
			if("1".equals(resultStr2)){
				result = 1;
				bean.parseProductList(json);
				products = bean.productList;
				// The loop walks the same list object exposed in products, so the tags are visible
				// to callers; with cid "7" each item gets categoryId "7".
				Iterator iterator = products.iterator();
				while (iterator.hasNext()) {
					ProductBean item = (ProductBean) iterator.next();
					item.categoryId = categoryId; //保存分类id
				}
			}else if("-1".equals(resultStr2)){
				result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
