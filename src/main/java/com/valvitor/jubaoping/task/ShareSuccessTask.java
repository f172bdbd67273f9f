/*
 * Posts the session id to the share endpoint after a successful share and, when the result is "1",
 * picks up the awarded amount as text. Outcomes go to resultCode and money, and the method returns
 * null.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareSuccessTask extends ServerTask {
    public String sessionId;
    /**
     * Only written when the result is "1" and the reply has a "money" key. Otherwise it keeps its
     * earlier value, which is null on a fresh task.
     */
    public String money;
    /**
     * Set to 1, -1 or -2 from the reply; other results leave it unchanged.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("sid", sessionId));
        AppUtils.ignore("分享成功，传递参数", ApiUrls.shareUrl, "sid", sessionId);

        String json = AppUtils.postForm(ApiUrls.shareUrl, parameters);
        try {
            // Parse failures are printed and swallowed, so resultCode stays 0 on a fresh task.
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
                if (jsonObj.has("money")) {
                    money = jsonObj.getString("money");
                }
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
