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

/**
 * Single shared navigator. getInstance creates it lazily on first call, and every caller then gets
 * that same object.
 */
public class LinkNavigator {
    private static LinkNavigator instance;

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

    /**
     * A null model does nothing: no navigation, no report, no tracking.
     */
    public void handleLink(LinkModel adBean) {
        if (null == adBean) return;
         //广告上报
        final BannerRecordReq req = new BannerRecordReq();
        req.actionName = adBean.actionName;
        req.indexs = adBean.indexs;
        req.links = adBean.linkType;
        req.onlineTimeBegin = adBean.onlineTimeBegin;
        req.onlineTimeEnd = adBean.onlineTimeEnd;
        // linkType selects the route. A value with no case navigates nowhere but still reaches the
        // report and tracking below. linksname stays unset for types 3, 11 and 13.
        switch (adBean.linkType) {
            //非跳转
            case -1:
                req.linksname = "不跳转";
                break;
            //普通h5
            case 0:
                Bundle data0 = new Bundle();
                H5PageBasicData h5PageBasicData = new H5PageBasicData();
                h5PageBasicData.title = adBean.titleName;
                h5PageBasicData.url = adBean.h5url;
                h5PageBasicData.widgetType = 1;
                data0.putString("data", GsonUtils.toJson(h5PageBasicData));
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // fixed label.
                if (!TextUtils.isEmpty(adBean.h5url)){
                    req.linksname = adBean.h5url;
                }else{
                    req.linksname = "H5页面";
                }
                ActivityStack.getInstance().navigateToRoute("/home/h5", data0);
                break;
            case 11:
                // From the home big banner, type 11 returns before reporting and tracking. From
                // any other page, including a null sourcePage, it only falls through to them
                // without navigating.
                if (PageName.HOME_BIG_BANNER.label.equals(adBean.sourcePage)) return;
                break;
            //宣传页
            case 6:
                Bundle data6 = new Bundle();
                data6.putLong("propagandaId",adBean.propagandisticPageId);
                req.linksname = adBean.titleName;
                ActivityStack.getInstance().navigateToRoute("/home/propaganda", data6);
                break;

            //进入专题h5页
            case 10:
                Bundle data10 = new Bundle();
                H5PageBasicData data = new H5PageBasicData();
                data.url = adBean.newSubjectActivityUrl;
                data.title = adBean.newSubjectActivityName;
                data10.putString("data",GsonUtils.toJson(data));
                data10.putString("activityId", adBean.subjectActivityId+"");
                // "time" is added only when both bounds are positive, as the two dates formatted
                // with DateUtils.DATE and joined by "-". The raw longs below are added either way.
                if (adBean.onlineTimeBegin > 0 && adBean.onlineTimeEnd > 0) {
                    String onlineTimeStart = DateUtils.format(adBean.onlineTimeBegin, DateUtils.DATE);
                    String onlineTimeEnd = DateUtils.format(adBean.onlineTimeEnd, DateUtils.DATE);
                    String activeTime = onlineTimeStart + "-" + onlineTimeEnd;
                    data10.putString("time",activeTime);
                }
                data10.putString("source",adBean.sourcePage);
                data10.putString("position",req.indexs+"");
                data10.putLong("onlineEndTime", adBean.onlineTimeEnd);
                data10.putLong("onlineBeginTime", adBean.onlineTimeBegin);
                req.activeCode = adBean.newSubjectActivityCode;
                req.linksname = adBean.newSubjectActivityName;
                ActivityStack.getInstance().navigate("/home/h5", data10, false);
                break;

            //活动
            case 3:
                // On the NEWTHEMEACTIVITIES page this returns, so there is no navigation, report
                // or tracking.
                if (PageName.NEWTHEMEACTIVITIES.label.equals(adBean.sourcePage)) return;
                Bundle data3 = new Bundle();
                data3.putString("promoteType",adBean.homePageRecommType);
                data3.putString("title",adBean.titleName);
                ActivityStack.getInstance().navigate("/home/usual/buy", data3, false);
                break;
            //搜索
            case 4:
                Bundle data4 = new Bundle();
                data4.putString("keyword",adBean.keywords);
                data4.putString("sourcePage", adBean.sourcePage);
                req.linksname = adBean.keywords;
                ActivityStack.getInstance().navigateToRoute("/category/search/result", data4);
                break;
            case 7:
                Bundle data7 = new Bundle();
                data7.putString("sourcePage",adBean.sourcePage);
                req.linksname = "领券中心";
                ActivityStack.getInstance().navigate("/home/coupon/center", data7, false);
                break;
          //选品会
            case 13:
                Bundle data13 = new Bundle();
                data13.putLong("onlineSelectionId",adBean.onlineSelectionId);
                data13.putString("title", "优选选品会");
                ActivityStack.getInstance().navigate("/home/choose/goods",data13, false);
                break;

        }
        // Reached by every case that breaks and by unmatched types, never by the early returns.
        reportBannerRecord(req);
        // Type 10 is reported but left out of the click event.
        if (adBean.linkType != 10) {
            ZhugeTracker zhugeTracker = ZhugeTracker.create(null);
            zhugeTracker.setEventParams(new LinkClickEvent(adBean));
            zhugeTracker.track2();
        }
    }

    // Intentionally does nothing.
    private void reportBannerRecord(BannerRecordReq req) {
    }
}
