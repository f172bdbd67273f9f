/*
 * Submits a mobile number and the verification code the user entered, sending them to either the
 * registration or the forgot-password number endpoint depending on forgetMode. Both endpoints get
 * the same two form fields, and their replies are handled the same way: the raw reply is logged
 * and results "1" to "-3" are mapped onto resultCode.
 */
package com.valvitor.jubaoping.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeTask extends ServerTask {
    public String mobile;
    /**
     * The code typed by the user, sent as the "number" field.
     */
    public String number;
    /**
     * Chooses only the endpoint; the form fields are the same either way.
     */
    public boolean forgetMode;
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        parameters.add(new BasicNameValuePair("mobile", mobile));
        parameters.add(new BasicNameValuePair("number", number));
        String json = null;
        if (forgetMode) {
            AppUtils.ignore("忘记密码，获取验证码，发送数据", ApiUrls.forgetSaveNumberUrl, "mobile", mobile, "number", number);
            json = AppUtils.postForm(ApiUrls.forgetSaveNumberUrl, parameters);
        } else {
            AppUtils.ignore("注册 获取验证码，发送数据", ApiUrls.regSaveNumberUrl, "mobile", mobile, "number", number);
            json = AppUtils.postForm(ApiUrls.regSaveNumberUrl, parameters);
        }
        // Logged before parsing, whichever endpoint answered.
        Log.i("验证码 验证返回", json);
        try {
            // Parse failures are printed and leave resultCode at its prior value, which is 0 on a
            // fresh task.
            JSONObject jsonObj = new JSONObject(json);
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
