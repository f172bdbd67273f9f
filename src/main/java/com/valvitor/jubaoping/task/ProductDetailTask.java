/*
 * Loads one product by id for the session. On result 1 a ProductBean parses the reply and its
 * product field is exposed as product.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailTask extends ServerTask{
	public String sid;
	public String productId;
	public int result;
	public ProductBean product;

	@Override
	protected Object doInBackground(Object... params) {
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("sid", sid));
		params2.add(new BasicNameValuePair("productid", productId));
		AppUtils.ignore("获取商品，传递参数", ApiUrls.productUrl, "sid", sid);
		String resultStr = AppUtils.postForm(ApiUrls.productUrl, params2);

		JSONObject json;
		try {
			json = new JSONObject(resultStr);
			String resultStr2 = json.getString("result");
			ProductBean bean = new ProductBean();
			if("1".equals(resultStr2)){
				// result is set to 1 before parsing, so a failure inside parseProduct still leaves
				// result 1 while product stays null.
				result = 1;
				bean.parseProduct(json);
				// product comes from bean.product; it stays null for -1, any other code, or a parse
				// failure.
				product = bean.product;
			}else if("-1".equals(resultStr2)){
				result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
