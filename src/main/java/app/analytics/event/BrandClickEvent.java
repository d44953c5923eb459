/*
 * Reports a brand-related click whose event name is the title chosen by the caller and whose
 * single value goes under a key that depends on that title.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 品牌相关点击，事件名称由调用方传入
 */
public class BrandClickEvent implements TrackEvent {
    private String value;
    private String title;

    public BrandClickEvent(String value, String title) {
        this.value = value;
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
            // Only the all-brands title files the value as a brand name. Any other title files it
            // under the generic content key.
            if("点击全部品牌".equals(title)){
                params.put("品牌名", value);
            }else{
                params.put("内容",value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
