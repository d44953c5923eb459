/*
 * Turns a clicked link model into a tracking event, where the link's comeFrom code picks the event
 * name and its linkType picks which link parameters are added. The constructor resolves the name
 * once. getParams reads the model's fields each time it is called, so changes to the shared model
 * after construction show up in later calls.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.ixvoro.reslibrary.resp.LinkModel;

import org.json.JSONObject;

import analytics.event.TrackEvent;
import app.util.DateUtils;

public class LinkClickEvent implements TrackEvent {

    private LinkModel link;
    private String sourceLabel;

    public LinkClickEvent(LinkModel link) {
        this.link = link;
        // Only comeFrom values 1 to 10 set a label; any other value leaves sourceLabel null, so
        // getEventName returns null for that link.
        if (link.comeFrom == 1) {
            sourceLabel = "热门推荐轮播图";
        } else if (link.comeFrom == 2) {
            sourceLabel = "热门推荐模块";
        } else if (link.comeFrom == 3) {
            sourceLabel = "点击主题市场";
        } else if (link.comeFrom == 4) {
            sourceLabel = "点击热门品类";
        } else if (link.comeFrom == 5) {
            sourceLabel = "首页横幅";
        } else if (link.comeFrom == 6) {
            sourceLabel = "首页大图";
        } else if (link.comeFrom == 7) {
            sourceLabel = "首页小图";
        } else if (link.comeFrom == 8) {
            sourceLabel = "首页品牌馆";
        } else if (link.comeFrom == 9) {
            sourceLabel = "陈列指南";
        } else if (link.comeFrom == 10) {
            sourceLabel = "点击新主题活动Banner";
        }
    }

    @Override
    public String getEventName() {
        return sourceLabel;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();

        try {
            // The module slot index is only reported for comeFrom 2; every other source omits this
            // key.
            if (link.comeFrom == 2) {
                params.put("坑位模块", link.moduleIndex);
            }
            //位置
            params.put("位置", link.indexs);
            //时间段
            String timeSlot = "" + DateUtils.format(link.onlineTimeBegin, DateUtils.DATE) + "-" + DateUtils.format(link.onlineTimeEnd, DateUtils.DATE);
            // The slot is the begin and end online times, each formatted with the DateUtils.DATE
            // pattern and joined by a single hyphen.
            params.put("时间段", timeSlot);

            // linkType values not matched below add neither a link name nor a jump link, so the
            // event then carries only position and time slot.
            if (link.linkType == -1) {
                params.put("链接名称", "无跳转");
                params.put("跳转链接", "无跳转");
            } else if (link.linkType == 0) {
                params.put("链接名称", "url跳转");
                // An empty or null h5url falls back to a fixed placeholder label instead of the
                // URL.
                params.put("跳转链接", TextUtils.isEmpty(link.h5url) ? "H5页面" : link.h5url);
            } else if (link.linkType == 4) {
                params.put("链接名称", "关键字");
                params.put("跳转链接", TextUtils.isEmpty(link.keywords) == false ? link.keywords : "关键字");
            } else if (link.linkType == 6) {
                params.put("链接名称", "宣传页面跳转");
                params.put("跳转链接", TextUtils.isEmpty(link.propagandTitle) ? "宣传页面" : link.propagandTitle);
            } else if (link.linkType == 7) {
                params.put("链接名称", "领券中心");
                params.put("跳转链接", "领券中心");
            } else if (link.linkType == 10) {
                params.put("链接名称", "新主题活动跳转");
                params.put("跳转链接", link.newSubjectActivityUrl);
                params.put("活动ID", link.subjectActivityId);
                params.put("活动Code", link.newSubjectActivityCode);
            } else if (link.linkType == 11) {
                // Type 11 is only described for comeFrom of 2 or less; for other sources no link
                // keys are added.
                if (link.comeFrom <= 2) {
                    params.put("链接名称", "限定品牌");
                    params.put("跳转链接", "限定品牌");
                }
            } else if (link.linkType == 12) {
                // comeFrom < 3 covers the same integer values as the <= 2 test used for type 11.
                if (link.comeFrom < 3) {
                    params.put("链接名称", "限定类目");
                    params.put("跳转链接", "限定类目");
                }
            } else if (link.linkType == 13) {
                params.put("链接名称", "线上选品");
                params.put("跳转链接", "线上选品");
            }
        } catch (Exception e) {
            // Exceptions, including a NullPointerException from a null link or a formatting
            // failure, are printed, and whatever keys were already put are returned.
            e.printStackTrace();
        }
        return params;
    }
}
