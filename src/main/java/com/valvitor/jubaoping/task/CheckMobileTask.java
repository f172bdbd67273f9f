/*
 * Posts either a mobile number or a token to the number-registration endpoint and maps the reply's
 * "result" string onto resultCode. Whether token is null decides which of the two values goes into
 * the form, and the method returns null.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckMobileTask extends ServerTask {
    public String mobile;
    public String token;
    /**
     * Set to 1, -1, -2 or -3 when the server returns that string. Any other result, or a reply
     * that cannot be parsed, leaves it at 0; for example, result "5" gives 0.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // The mobile number is only sent when no token is set; a set token is sent in its place.
        if (token == null) {
            parameters.add(new BasicNameValuePair("mobile", mobile));
        } else {
            parameters.add(new BasicNameValuePair("token", token));
        }
        String json = AppUtils.postForm(ApiUrls.regNumberUrl, parameters);

        try {
            JSONObject jsonObj = new JSONObject(json);
            // The result is compared as a string, so a numeric 1 in the reply also matches,
            // because getString renders it as "1".
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
            } else if ("-1".equals(result)) {
                resultCode = -1;
            } else if ("-2".equals(result)) {
                resultCode = -2;
            } else if ("-3".equals(result)) {
                resultCode = -3;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
