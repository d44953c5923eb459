/*
 * Describes the brand wall product list view as a tracking event, carrying the brand name and the
 * result count as JSON parameters under a fixed event name.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class BrandWallListEvent implements TrackEvent {
    private String brandName;
    private int resultCount;
    public BrandWallListEvent(String brandName, int resultCount) {
        this.brandName = brandName;
        this.resultCount = resultCount;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        // Any exception from put is printed and swallowed, so callers always get a params object,
        // possibly with only the keys set before the failure.
        try {
            params.put("品牌名称", brandName);
            params.put("结果数量", resultCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "品牌墙商品列表页";
    }
}
