/*
 * Updates the user's address for a session by posting both to the address endpoint, logs the raw
 * reply, and stores the outcome in resultCode. Only results "1" and "-1" are recognised; any other
 * result leaves resultCode untouched.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAddressTask extends ServerTask {
    public String sessionId;
    public String address;

    /**
     * Set to 1 or -1 from the reply. It stays 0 on a fresh task for other results or parse
     * failures.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("address", address));
        parameters.add(new BasicNameValuePair("sid", sessionId));

        AppUtils.ignore("修改地址，传递参数", ApiUrls.updateAddressUrl, "sid", sessionId, "address", address);

        String json = AppUtils.postForm(ApiUrls.updateAddressUrl, parameters);
        Log.i("修改地址，返回数据", json);
        try {
            // A JSONException from a reply that is not JSON, or from a missing "result", is
            // printed and swallowed, so callers see only the unchanged resultCode.
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
            } else if ("-1".equals(result)) {
                resultCode = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
