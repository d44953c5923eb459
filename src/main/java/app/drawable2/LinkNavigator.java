/*
 * Turns a LinkModel into in-app navigation. A switch on linkType picks a route and builds the
 * Bundle of extras for it. At the same time it fills a BannerRecordReq from the same link and
 * hands that request to reportBannerRecord. Clicks on links of any type other than 10 are also
 * tracked with a LinkClickEvent through ZhugeTracker. One shared instance is reached through
 * getInstance, and it holds no other state.
 */
package app.drawable2;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.LinkClickEvent;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.BannerRecordReq;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.LinkModel;

public class LinkNavigator {
    private static LinkNavigator instance;

    /**
     * Creates the instance lazily. It checks for null once without the lock and again while
     * holding the class lock, so two threads racing on the first call still construct only one
     * object.
     */
    public static LinkNavigator getInstance() {
        if (instance == null) {
            synchronized (LinkNavigator.class) {
                if (instance == null) {
                    instance = new LinkNavigator();
                }
            }
        }
        return instance;
    }

    public void handleLink(LinkModel link) {
        // A null link does nothing: nothing is navigated, reported or tracked.
        if (null == link) return;
         //广告上报
        final BannerRecordReq req = new BannerRecordReq();
        // These report fields are copied for every linkType. Only linksname and activeCode depend
        // on the branch taken, so types 3, 11, 13 and any unmatched type are reported without a
        // linksname.
        req.actionName = link.actionName;
        req.indexs = link.indexs;
        req.links = link.linkType;
        req.onlineTimeBegin = link.onlineTimeBegin;
        req.onlineTimeEnd = link.onlineTimeEnd;
        switch (link.linkType) {
            //非跳转
            case -1:
                req.linksname = "不跳转";
                break;
            //普通h5
            case 0:
                Bundle h5Extras = new Bundle();
                H5PageBasicData h5PageBasicData = new H5PageBasicData();
                h5PageBasicData.title = link.titleName;
                h5PageBasicData.url = link.h5url;
                // widgetType is set only for this plain H5 branch. The subject branch below leaves
                // it at its default.
                h5PageBasicData.widgetType = 1;
                h5Extras.putString("data", GsonUtils.toJson(h5PageBasicData));
                // The report name falls back to a fixed label when the URL is null or empty, so
                // linksname is never left empty for type 0.
                if (!TextUtils.isEmpty(link.h5url)){
                    req.linksname = link.h5url;
                }else{
                    req.linksname = "H5页面";
                }
                ActivityStack.getInstance().navigateToRoute("/home/h5", h5Extras);
                break;
            case 11:
                // Links of this type coming from the home big banner return here. They skip both
                // the report and the tracking, and no route is opened for them.
                if (PageName.HOME_BIG_BANNER.label.equals(link.sourcePage)) return;
                break;
            //宣传页
            case 6:
                Bundle propagandaExtras = new Bundle();
                propagandaExtras.putLong("propagandaId",link.propagandisticPageId);
                req.linksname = link.titleName;
                ActivityStack.getInstance().navigateToRoute("/home/propaganda", propagandaExtras);
                break;

            //进入专题h5页
            case 10:
                Bundle subjectExtras = new Bundle();
                H5PageBasicData data = new H5PageBasicData();
                data.url = link.newSubjectActivityUrl;
                data.title = link.newSubjectActivityName;
                subjectExtras.putString("data",GsonUtils.toJson(data));
                subjectExtras.putString("activityId", link.subjectActivityId+"");
                // The "time" extra is added only when both bounds are positive. For example, begin
                // 0 with any end leaves the extra out entirely, while the raw values are still
                // passed below as onlineBeginTime and onlineEndTime.
                if (link.onlineTimeBegin > 0 && link.onlineTimeEnd > 0) {
                    String onlineTimeStart = DateUtils.format(link.onlineTimeBegin, DateUtils.DATE);
                    String onlineTimeEnd = DateUtils.format(link.onlineTimeEnd, DateUtils.DATE);
                    String activeTime = onlineTimeStart + "-" + onlineTimeEnd;
                    subjectExtras.putString("time",activeTime);
                }
                subjectExtras.putString("source",link.sourcePage);
                // Uses the index already copied into req, which is the same value as link.indexs.
                subjectExtras.putString("position",req.indexs+"");
                subjectExtras.putLong("onlineEndTime", link.onlineTimeEnd);
                subjectExtras.putLong("onlineBeginTime", link.onlineTimeBegin);
                req.activeCode = link.newSubjectActivityCode;
                req.linksname = link.newSubjectActivityName;
                ActivityStack.getInstance().navigate("/home/h5", subjectExtras, false);
                break;

            //活动
            case 3:
                // Activities whose source is the new theme activities page return before
                // navigating, reporting or tracking.
                if (PageName.NEWTHEMEACTIVITIES.label.equals(link.sourcePage)) return;
                Bundle activityExtras = new Bundle();
                activityExtras.putString("promoteType",link.homePageRecommType);
                activityExtras.putString("title",link.titleName);
                ActivityStack.getInstance().navigate("/home/usual/buy", activityExtras, false);
                break;
            //搜索
            case 4:
                Bundle searchExtras = new Bundle();
                searchExtras.putString("keyword",link.keywords);
                searchExtras.putString("sourcePage", link.sourcePage);
                req.linksname = link.keywords;
                ActivityStack.getInstance().navigateToRoute("/category/search/result", searchExtras);
                break;
            case 7:
                Bundle couponExtras = new Bundle();
                couponExtras.putString("sourcePage",link.sourcePage);
                req.linksname = "领券中心";
                ActivityStack.getInstance().navigate("/home/coupon/center", couponExtras, false);
                break;
          //选品会
            case 13:
                Bundle selectionExtras = new Bundle();
                selectionExtras.putLong("onlineSelectionId",link.onlineSelectionId);
                selectionExtras.putString("title", "优选选品会");
                ActivityStack.getInstance().navigate("/home/choose/goods",selectionExtras, false);
                break;

        }
        // Reached by every path except the two early returns, including link types that no case
        // matches.
        reportBannerRecord(req);
        // Type 10 is the only type the report covers but the click tracking leaves out.
        if (link.linkType != 10) {
            ZhugeTracker zhugeTracker = ZhugeTracker.create(null);
            zhugeTracker.setEventParams(new LinkClickEvent(link));
            zhugeTracker.track();
        }
    }

    // Intentionally does nothing.
    private void reportBannerRecord(BannerRecordReq req) {
    }
}
