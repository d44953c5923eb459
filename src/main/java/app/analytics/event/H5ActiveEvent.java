/*
 * Reports an H5 activity event whose name and parameters are all copied from one activity record.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.H5ActiveRecordResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * H5活动事件，事件名称取自活动记录
 */

public class H5ActiveEvent implements TrackEvent {

    private H5ActiveRecordResp activeRecord;

    public H5ActiveEvent(H5ActiveRecordResp activeRecord) {
        this.activeRecord = activeRecord;
    }

    @Override
    public String getEventName() {
        // A null record throws a NullPointerException here, because this method has no catch.
        return activeRecord.eventName;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("位置", activeRecord.position);
            params.put("时间段", activeRecord.time);
            // The record's linkType is reported under the jump-link key, and its sort value under
            // the slot-module key.
            params.put("跳转链接", activeRecord.linkType);
            params.put("链接名称", activeRecord.activeName);
            params.put("活动ID", activeRecord.activeId);
            params.put("活动code", activeRecord.activeCode);
            params.put("来源", activeRecord.source);
            params.put("坑位模块", activeRecord.sort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
