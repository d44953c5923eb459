/*
 * Reports an event that carries only its caller-given name. getParams returns a new empty object
 * on every call.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 只有一个事件名称
 */

public class PlainTitleEvent implements TrackEvent {
    private String title;

    public PlainTitleEvent(String title) {
        this.title = title;
    }

    @Override
    public String getEventName() {
        return title;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        return params;
    }
}
