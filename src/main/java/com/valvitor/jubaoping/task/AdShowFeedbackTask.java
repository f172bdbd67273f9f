/*
 * Posts an ad-display report (ad id, session id and a JSON ad list) to the show-ad endpoint and,
 * on success, replaces the ad list with the one parsed from the reply. Inputs are public fields
 * read inside doInBackground, so they must be set before it runs. Outcomes come back through
 * resultCode and ads, and the method itself returns null.
 */
package com.valvitor.jubaoping.task;

import com.valvitor.jubaoping.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdShowFeedbackTask extends ServerTask {
    public String sessionId;
    public String adsId;
    public String adsListJson;
    /**
     * Stays null unless the server answers with result "1". It then holds the adList that
     * AdInfo.parseAds filled from the whole reply object.
     */
    public ArrayList ads = null;
    /**
     * Keeps its default 0 when the reply carries a result other than 1, -1 or -2, or when the
     * reply cannot be parsed.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("adsid", adsId));
        parameters.add(new BasicNameValuePair("sid", sessionId));
        parameters.add(new BasicNameValuePair("adslist", adsListJson));
        AppUtils.ignore("广告展示反馈，传递参数", ApiUrls.showAdUrl, "sid", sessionId, "adsid", adsId, "adslist", adsListJson);

        String json = AppUtils.postForm(ApiUrls.showAdUrl, parameters);
        System.out.println("广告展示反馈，返回数据==" + json);
        try {
            // A reply that is not JSON or has no "result" key throws JSONException here and skips
            // every assignment below, so resultCode and ads keep their previous values.
            JSONObject jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("1".equals(result)) {
                resultCode = 1;
                AdInfo adInfo = new AdInfo();
                adInfo.parseAds(jsonObj);
                ads = adInfo.adList;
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
