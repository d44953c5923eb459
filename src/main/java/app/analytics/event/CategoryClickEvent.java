/*
 * Reports a category selection with the category name and its level, both passed as strings.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击选择分类
 */

public class CategoryClickEvent implements TrackEvent {
    private String category;
    private String level;

    public CategoryClickEvent(String category, String level) {
        this.category = category;
        this.level = level;
    }

    @Override
    public String getEventName() {
        return "点击选择分类";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("分类名称", category);
            params.put("类目等级", level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
