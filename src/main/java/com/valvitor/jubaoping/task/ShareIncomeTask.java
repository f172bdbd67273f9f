/*
 * Fetches settings from the settings endpoint with an empty form and copies up to four
 * reward-amount strings from the reply into the app's shared preferences. The task has no result
 * field; its only effect is on those preferences. initPreferences has to run before
 * AppUtils.preferences is used, which is why it comes straight after parsing.
 */
package com.valvitor.jubaoping.task;

import android.content.Context;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareIncomeTask extends ServerTask {
    /**
     * Passed to AppUtils.initPreferences, so it must be set before the task runs.
     */
    public Context context;

    @Override
    protected Object doInBackground(Object... params) {

        ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();

        AppUtils.ignore("分享收入，传递参数", ApiUrls.settingUrl);
        String json = AppUtils.postForm(ApiUrls.settingUrl, parameters);

        try {
            // If parsing fails, initPreferences is never reached and nothing is stored.
            JSONObject jsonObj = new JSONObject(json);
            AppUtils.initPreferences(context);
            // Cache the reward amounts that the server reports
            if (jsonObj.has("task_qzone_money")) {
                // Each present key gets its own edit and commit. Keys absent from the reply are
                // skipped and their stored values stay as they were.
                AppUtils.preferences.edit().putString("task_qzone_money", jsonObj.getString("task_qzone_money")).commit();
            }
            if (jsonObj.has("task_pyq_money")) {
                AppUtils.preferences.edit().putString("task_pyq_money", jsonObj.getString("task_pyq_money")).commit();
            }
            if (jsonObj.has("task_weibo_money")) {
                AppUtils.preferences.edit().putString("task_weibo_money", jsonObj.getString("task_weibo_money")).commit();
            }
            if (jsonObj.has("share_money")) {
                AppUtils.preferences.edit().putString("share_money", jsonObj.getString("share_money")).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
