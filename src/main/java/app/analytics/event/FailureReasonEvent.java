/*
 * Reports a failure with a caller-chosen event name and the reason text.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 失败原因
 */

public class FailureReasonEvent implements TrackEvent {
    private String title;
    private String reason;

    /**
     * The reason comes first and the title second, the reverse of the field order.
     */
    public FailureReasonEvent(String reason, String title) {
        this.reason = reason;
        this.title = title;
    }

    @Override
    public String getEventName() {
        return title;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("具体原因", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
