/*
 * Reports a completed share by posting the share type and session id to the share-task endpoint,
 * then sets resultCode from the reply. Only "1", "-1" and "-2" change resultCode, and the method
 * returns null.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareFeedbackTask extends ServerTask {
    public String sessionId;
    /**
     * Sent as decimal text; for example, 2 becomes "2". The value is not checked here.
     */
    public int shareType;
    /**
     * Stays 0 on a fresh task unless the reply carries one of the three recognised results.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("sharetype", shareType + ""));
        parameters.add(new BasicNameValuePair("sid", sessionId));
        AppUtils.ignore("分享完成反馈，传递参数", ApiUrls.shareTaskUrl, "sid", sessionId, "sharetype", shareType + "");

        String json = AppUtils.postForm(ApiUrls.shareTaskUrl, parameters);
        try {
            // A reply that is not JSON, or that has no "result", is printed and otherwise ignored,
            // so resultCode keeps its prior value.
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
