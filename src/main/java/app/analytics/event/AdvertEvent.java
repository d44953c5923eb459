/*
 * Reports a tap on an advertisement, turning its numeric link type into a link name and a jump
 * target. For a missing advert, or a link type that is excluded, it returns null instead of a JSON
 * object.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.ixvoro.reslibrary.resp.Advertisement;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 广告页
 */
public class AdvertEvent implements TrackEvent {
    private Advertisement advert;

    public AdvertEvent(Advertisement advert) {
        this.advert = advert;
    }

    @Override
    public String getEventName() {
        return "广告页";
    }

    @Override
    public JSONObject getParams() {
        // Stays null for a null advert, linkType 10, or any linkType above 11, so callers must
        // handle a null result.
        JSONObject params = null;
        // 链接类型 10 及大于 11 的广告不上报
        if (advert != null && advert.linkType != 10 && advert.linkType <= 11) {
            params = new JSONObject();
            try {
                params.put("位置", 0);
                // Only link types -1, 0, 4, 6 and 7 add link keys. Other accepted types, such as 1
                // or 11, give an object holding just the position 0.
                if (advert.linkType == -1) {
                    params.put("链接名称", "无跳转");
                    params.put("跳转链接", "无跳转");
                } else if (advert.linkType == 0) {
                    params.put("链接名称", "url跳转");
                    // Empty text fields fall back to fixed labels, so the jump link is never
                    // reported empty for these types.
                    params.put("跳转链接", TextUtils.isEmpty(advert.url) ? "H5页面" : advert.url);
                } else if (advert.linkType == 4) {
                    params.put("链接名称", "关键字");
                    params.put("跳转链接", !TextUtils.isEmpty(advert.keywords) ? advert.keywords : "关键字");
                } else if (advert.linkType == 6) {
                    params.put("链接名称", "宣传页面跳转");
                    params.put("跳转链接", TextUtils.isEmpty(advert.title)?"宣传页面":advert.title);
                } else if (advert.linkType == 7) {
                    params.put("链接名称", "领券中心");
                    params.put("跳转链接", "领券中心");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

}
