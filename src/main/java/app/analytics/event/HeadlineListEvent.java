/*
 * Reports a tap in the headline list with the headline title and its int position.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击头条列表
 */

public class HeadlineListEvent implements TrackEvent {
    private String headline;
    private int position;

    public HeadlineListEvent(String headline, int position) {
        this.headline = headline;
        this.position = position;
    }

    @Override
    public String getEventName() {
        return "点击头条列表";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("头条标题", headline);
            params.put("头条位置", position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
