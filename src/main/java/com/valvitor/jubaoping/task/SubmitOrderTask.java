/*
 * Places an order by posting the session id, product id and remarks to the order-save endpoint. It
 * logs the reply and turns it into resultCode and, on success, recordId. Results "1" through "-4"
 * are recognised. Callers read both fields after the task finishes, and the method returns null.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderTask extends ServerTask {
    public String sessionId;
    public String productId;
    public String remarks;
    /**
     * Stays 0 for unrecognised results or parse failures.
     */
    public int resultCode;
    /**
     * -1 means no record id was received. It stays -1 unless the reply has result "1" and a
     * "recordid" key.
     */
    public int recordId = -1;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("sid", sessionId));
        parameters.add(new BasicNameValuePair("productid", productId));
        parameters.add(new BasicNameValuePair("remarks", remarks));
        AppUtils.ignore("提交订单，传递参数", ApiUrls.saveOrderUrl, "sid", sessionId, "productid", productId, "remarks", remarks);

        String json = AppUtils.postForm(ApiUrls.saveOrderUrl, parameters);
        Log.i("提交订单，返回数据", json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
                if (jsonObj.has("recordid")) {
                    // getInt also accepts a numeric string such as "42". A value it cannot read as
                    // an int throws after resultCode is already 1, which leaves recordId at -1.
                    recordId = jsonObj.getInt("recordid");
                }
            } else if ("-1".equals(result)) {
                resultCode = -1;
            } else if ("-2".equals(result)) {
                resultCode = -2;
            } else if ("-3".equals(result)) {
                resultCode = -3;
            } else if ("-4".equals(result)) {
                resultCode = -4;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
