/*
 * Reports a brand-wall tap with the brand's index and name.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.BrandSmallResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 品牌墙
 */
public class BrandWallEvent implements TrackEvent {
    private BrandSmallResp brand;

    public BrandWallEvent(BrandSmallResp brand) {
        this.brand = brand;
    }

    @Override
    public String getEventName() {
        return "品牌墙";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // A null brand throws inside the try block, and the catch then returns an empty
            // object.
            params.put("位置", brand.index);
            params.put("品牌名称",brand.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
