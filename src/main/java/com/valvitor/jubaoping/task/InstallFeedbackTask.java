/*
 * Reports an install by posting the device IMEI, the user agent and the channel id to the
 * activation endpoint. The reply is never read, resultCode is never assigned and stays 0, and the
 * method returns null.
 */
package com.valvitor.jubaoping.task;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InstallFeedbackTask extends ServerTask {
    public String imei;
    public String userAgent;
    public int channelId;
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("imei", imei));
        parameters.add(new BasicNameValuePair("useragent", userAgent));
        // The int channel id is sent as decimal text; for example, 12 becomes "12".
        parameters.add(new BasicNameValuePair("channelID", channelId + ""));

        AppUtils.ignore("安装反馈，传递参数", ApiUrls.activateUrl, "imei", imei, "useragent", userAgent, "channelID", channelId + "");

        // The server response is not evaluated
        AppUtils.postForm(ApiUrls.activateUrl, parameters);
        return null;
    }

}
