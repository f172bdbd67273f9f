/*
 * Posts a new birth year together with the session id to the birth-year endpoint, logs the reply
 * and turns its "result" into resultCode. The birth year is sent as the string the caller set, and
 * this method does no checks on it.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyBirthdayTask extends ServerTask {
    public String sessionId;
    public String birthYear;

    /**
     * Set to 1, -1 or -2 from the reply. It stays 0 for other results or parse failures.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("birthyear", birthYear));
        parameters.add(new BasicNameValuePair("sid", sessionId));

        AppUtils.ignore("修改生日，传递参数", ApiUrls.updateBirthYearUrl, "sid", sessionId, "birthyear", birthYear);

        String json = AppUtils.postForm(ApiUrls.updateBirthYearUrl, parameters);
        Log.i("修改生日，返回数据", json);
        try {
            // Parsing and the key lookup share one try block, so a failure at either point leaves
            // resultCode as it was.
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
            } else if ("-1".equals(result)) {
                resultCode = -1;
            } else if ("-2".equals(result)) {
                resultCode = -2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
