/*
 * Reports a successful lottery click with the award code, the award name and the activity code of
 * the award's theme activity.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.AwardResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 点击抽奖控件-成功
 */
public class LotteryClickEvent implements TrackEvent {
    private AwardResp award;

    public LotteryClickEvent(AwardResp award) {
        this.award = award;
    }

    @Override
    public String getEventName() {
        return "点击抽奖控件-成功";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("抽奖活动ID", award.awardCode);
            params.put("抽奖活动名称", award.awardName);
            params.put("活动Code", award.newSubjectActivityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
