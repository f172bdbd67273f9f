/*
 * Sends the session id and a JSON ad list to the ad-update endpoint and, when the reply's result
 * is "1", swaps in the ad list parsed from that reply. Results are left in resultCode and ads, and
 * the method returns null.
 */
package com.valvitor.jubaoping.task;

import com.valvitor.jubaoping.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsListTask extends ServerTask {
    public String sessionId;
    public String adsListJson;
    /**
     * Stays null until a reply with result "1" has been parsed.
     */
    public ArrayList ads = null;
    /**
     * Set to 1, -1 or -2 from the reply; any other result leaves it unchanged.
     */
    public int resultCode;

    @Override
    protected Object doInBackground(Object... params) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("sid", sessionId));
        parameters.add(new BasicNameValuePair("adslist", adsListJson));

        String json = AppUtils.postForm(ApiUrls.updateAdUrl, parameters);
        try {
            // A parse failure or a missing "result" key is only printed, which leaves resultCode
            // at 0 on a fresh task.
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
