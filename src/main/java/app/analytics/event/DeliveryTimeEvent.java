/*
 * Records the chosen delivery time as a tracking event whose single parameter is the time string
 * passed in.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class DeliveryTimeEvent implements TrackEvent {
    private String time;
    public DeliveryTimeEvent(String time) {
        this.time = time;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        // A failure here is printed and the possibly empty object is still returned.
        try {
            params.put("时间", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "预约送货时间";
    }
}
