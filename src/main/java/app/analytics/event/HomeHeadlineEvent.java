/*
 * Reports a tap on the home-page headline with the headline title as its only parameter.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击首页头条
 */

public class HomeHeadlineEvent implements TrackEvent {
    private String headline;

    public HomeHeadlineEvent(String headline) {
        this.headline = headline;
    }

    @Override
    public String getEventName() {
        return "点击首页头条";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("头条标题", headline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
