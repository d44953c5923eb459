/*
 * Reports a click on the bundle control. It is created with the default constructor and filled
 * through chained setters that each return this. Any setter that is not called leaves its key out,
 * because a null value removes the key in org.json.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击搭配套餐控件
 */

public class BundleClickEvent implements TrackEvent {
    private String bundleId;
    private String position;
    private String themeActivityId;

    public BundleClickEvent setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public BundleClickEvent setPosition(String position) {
        this.position = position;
        return this;
    }

    public BundleClickEvent setThemeActivityId(String themeActivityId) {
        this.themeActivityId = themeActivityId;
        return this;
    }

    @Override
    public String getEventName() {
        return "点击搭配套餐控件";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("套餐ID", bundleId);
            params.put("位置", position);
            params.put("新主题活动ID", themeActivityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
