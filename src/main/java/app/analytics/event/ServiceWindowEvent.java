/*
 * Tracks a click in the service window, with the service type string as its only parameter.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class ServiceWindowEvent implements TrackEvent {
    private String serviceType;
    public ServiceWindowEvent(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // Errors are printed, and the object is returned either way.
            params.put("服务类型", serviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "服务窗点击";
    }

}
