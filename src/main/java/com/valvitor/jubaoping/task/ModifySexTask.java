/*
 * Posts a new sex value with the session id to the sex-update endpoint and records the reply's
 * "result" as resultCode. Values 1, -1 and -2 are recognised; other results and parse failures
 * keep the previous code.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifySexTask extends ServerTask {
    public String sessionId;
    /**
     * Sent unchanged as the "sex" form field, in whatever form the caller chose.
     */
    public String sex;

    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("sid", sessionId));
        parameters.add(new BasicNameValuePair("sex", sex));

        AppUtils.ignore("修改性别，传递参数", ApiUrls.updateSexUrl, "sid", sessionId, "sex", sex);

        String json = AppUtils.postForm(ApiUrls.updateSexUrl, parameters);
        try {
            // The raw reply is not logged here, so a malformed reply shows up only as the printed
            // stack trace.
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
