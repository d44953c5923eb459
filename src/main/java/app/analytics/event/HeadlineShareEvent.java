/*
 * Reports a headline share tap with the headline title as its only parameter.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击头条分享
 */

public class HeadlineShareEvent implements TrackEvent {
    private String headline;

    public HeadlineShareEvent(String headline) {
        this.headline = headline;
    }

    @Override
    public String getEventName() {
        return "点击头条分享";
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
