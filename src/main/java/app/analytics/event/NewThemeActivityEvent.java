/*
 * Reports a new theme activity event with the activity name, source and ID from an activity
 * record. It adds the share-group ID only when one is present.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.ixvoro.reslibrary.resp.H5ActiveRecordResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 新主题活动
 */

public class NewThemeActivityEvent implements TrackEvent {
    private H5ActiveRecordResp activeRecord;

    public NewThemeActivityEvent(H5ActiveRecordResp activeRecord) {
        this.activeRecord = activeRecord;
    }

    @Override
    public String getEventName() {
        return "新主题活动";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("活动名称", activeRecord.activeName);
            params.put("来源", activeRecord.source);
            params.put("活动ID", activeRecord.activeId);
            // The group key is added only for a non-null, non-empty group, so an empty string is
            // never reported.
            if (!TextUtils.isEmpty(activeRecord.group))
                params.put("分享组ID", activeRecord.group);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
