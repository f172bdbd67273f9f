/*
 * Handles two flows in one task: completing a new registration, and saving a reset password when
 * forgetMode is true. The flag picks both the endpoint and the form fields. Both flows share the
 * reply handling, which maps results "1" to "-5" onto resultCode and, on success, stores the
 * returned session id. Callers set the public fields for their flow, run the task, then read
 * resultCode and sessionId.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTask extends ServerTask {
    public String mobile;
    public String password;
    public String confirmPassword;
    public String userAgent;
    public String birthYear;
    public String sex;
    public String inviteCode;
    /**
     * When true, only mobile, forgetPassword and forgetConfirmPassword are sent; the registration
     * fields are not used.
     */
    public boolean forgetMode;
    public String forgetPassword;
    public String forgetConfirmPassword;
    public int channelId;
    public String ip;
    public String mac;
    /**
     * Output only: filled from the reply's "sid" when the result is "1".
     */
    public String sessionId;
    /**
     * Stays 0 for any result outside "1" to "-5", or for a reply that cannot be parsed.
     */
    public int resultCode;

    public String androidId;// 安卓手机Android ID

    @Override
    protected Object doInBackground(Object... params) {

        String json = null;
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // Password-reset branch: the mobile number plus the new password pair, posted to the
        // forget-password save endpoint.
        if (forgetMode) {
            parameters.clear();
            parameters.add(new BasicNameValuePair("mobile", mobile));
            parameters.add(new BasicNameValuePair("password", forgetPassword));
            parameters.add(new BasicNameValuePair("conpassword", forgetConfirmPassword));
            AppUtils.ignore("忘记密码，提交数据", ApiUrls.forgetSavePasswordUrl, "mobile", mobile, "password", forgetPassword, "conpassword", forgetConfirmPassword);
            json = AppUtils.postForm(ApiUrls.forgetSavePasswordUrl, parameters);
        } else {
            // Registration branch: account, profile, invite and device fields, posted to the
            // registration save endpoint.
            parameters.add(new BasicNameValuePair("mobile", mobile));
            parameters.add(new BasicNameValuePair("password", password));
            parameters.add(new BasicNameValuePair("conpassword", confirmPassword));
            parameters.add(new BasicNameValuePair("useragent", userAgent));
            parameters.add(new BasicNameValuePair("birthyear", birthYear));
            parameters.add(new BasicNameValuePair("sex", sex));
            parameters.add(new BasicNameValuePair("invit", inviteCode));
            parameters.add(new BasicNameValuePair("androidid", androidId));
            // channelId is an int and is sent as decimal text; for example, 3 becomes "3".
            parameters.add(new BasicNameValuePair("channelid", channelId + ""));
            parameters.add(new BasicNameValuePair("ip", ip));
            parameters.add(new BasicNameValuePair("mac", mac));

            AppUtils.ignore("资料完善,提交数据", ApiUrls.regSavePasswordUrl, "mobile", mobile, "password", password, "conpassword", confirmPassword, "useragent", userAgent, "birthyear", birthYear, "sex", sex, "invit", inviteCode, "ip", ip, "mac", mac);

            json = AppUtils.postForm(ApiUrls.regSavePasswordUrl, parameters);
        }
        try {
            // json holds the reply from whichever endpoint the branch above called.
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
                // If "sid" is missing, getString throws after resultCode is already 1, which
                // leaves a success code with sessionId unchanged.
                sessionId = jsonObj.getString("sid");
            } else if ("-1".equals(result)) {
                resultCode = -1;
            } else if ("-2".equals(result)) {
                resultCode = -2;
            } else if ("-3".equals(result)) {
                resultCode = -3;
            } else if ("-4".equals(result)) {
                resultCode = -4;
            } else if ("-5".equals(result)) {
                resultCode = -5;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
