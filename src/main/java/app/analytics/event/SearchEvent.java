/*
 * Tracks a search with its keyword and source, while route and result count are filled in
 * afterwards through chained setters. If a setter is never called, its key is sent with its
 * default value, null for route and 0 for the count.
 */
package app.analytics.event;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class SearchEvent implements TrackEvent {
    private String keyword;
    private String source;
    private String route;
    private int resultCount;
    public SearchEvent(String keyword, String source) {
        this.keyword = keyword;
        this.source = source;
    }

    /**
     * Returns this so it can be chained with setResultCount before the event is sent.
     */
    public SearchEvent setRoute(String route) {
        this.route = route;
        return this;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("关键词", keyword);
            params.put("来源", source);
            // A null route is passed to put as stored.
            params.put("途径", route);
            params.put("结果数量", resultCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Also chainable. Calls must happen before getParams, since the count is read only when the
     * params are built.
     */
    public SearchEvent setResultCount(int resultCount) {
        this.resultCount = resultCount;
        return this;
    }

    @Override
    public String getEventName() {
        return "搜索";
    }
}
