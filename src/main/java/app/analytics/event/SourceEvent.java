package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * Event whose name is given by the caller, with its source as the only parameter.
 */
public class SourceEvent implements TrackEvent {
    private String source;
    private String name;
    public SourceEvent(String source, String name) {
        this.source = source;
        this.name = name;
    }

    @Override
    public String getEventName() {
        // This is whatever the caller passed, including null. Unlike the other events, the name is
        // not fixed here.
        return name;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("来源", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
