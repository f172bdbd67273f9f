/*
 * Changes the password for a session by posting the current password, the new one and its
 * confirmation to the password endpoint. On success the reply carries a fresh session id that
 * overwrites sessionId, so callers should read sessionId back after the task finishes. Results "1"
 * through "-4" map onto resultCode.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordTask extends ServerTask {
    public String sessionId;
    public String password;
    public String newPassword;
    /**
     * Sent as given; this method does not compare it with newPassword.
     */
    public String newConfirmPassword;

    /**
     * Stays 0 when the result is not one of "1", "-1", "-2", "-3" or "-4", or when the reply
     * cannot be parsed.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("password", password));
        parameters.add(new BasicNameValuePair("newpassword", newPassword));
        parameters.add(new BasicNameValuePair("newconpassword", newConfirmPassword));
        parameters.add(new BasicNameValuePair("sid", sessionId));

        AppUtils.ignore("修改密码，传递参数", ApiUrls.updatePasswordUrl, "sid", sessionId, "password", password, "newpassword", newPassword, "newconpassword", newConfirmPassword);

        String json = AppUtils.postForm(ApiUrls.updatePasswordUrl, parameters);
        try {
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
                // resultCode is already 1 when this line runs. A success reply without "sid"
                // therefore throws and is caught, leaving resultCode at 1 with the old sessionId
                // still in place.
                sessionId = jsonObj.getString("sid");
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
