/*
 * Reports a successful coupon claim with the claimed quantity and the activity code. The quantity
 * is an int, so it is always present, including when it is 0.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击领券控件-成功
 */

public class CouponClaimEvent implements TrackEvent {
    private int quantity;
    private String activityCode;

    public CouponClaimEvent(int quantity, String activityCode) {
        this.quantity = quantity;
        this.activityCode = activityCode;
    }

    @Override
    public String getEventName() {
        return "点击领券控件-成功";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("数量", quantity);
            params.put("活动Code", activityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
