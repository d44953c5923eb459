/*
 * Turns the LinkModel from a LinkProvider into a tracked click and a page navigation. dispatch
 * asks the provider for the model, records a click event built from it, then picks a route by
 * linkType and fills a Bundle with the extras that route reads. Every route goes through
 * ActivityStack. H5 and subject pages both open /home/h5, and all search-type links share
 * /category/search/result but use different keys.
 */
package com.ixvoro.msgbus.business.link;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.LinkClickEvent;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.reslibrary.resp.SkuBrandResp;

public class LinkDispatcher {

    /**
     * This is asked for a fresh model on every dispatch call, so one provider can serve repeated
     * clicks.
     */
    private LinkProvider linkProvider;

    private LinkDispatcher(LinkProvider provider) {
        linkProvider = provider;
    }

    public static LinkDispatcher create(LinkProvider linkProvider) {
        return new LinkDispatcher(linkProvider);
    }

    public void dispatch() {
        // A null provider is ignored silently, while a null model shows an error toast.
        if (linkProvider == null) {
            return;
        }
        LinkModel linkModel = linkProvider.toLinkModel();
        if (linkModel == null) {
            AppUtils.showBottomToast("跳转异常，请稍后重试");
            return;
        }
        // The click is tracked before the switch, so link types with no route are still recorded.
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        tracker.setEventParams(new LinkClickEvent(linkModel));
        tracker.track();
        Bundle bundle;
        // Cases 0 and 10 both open the H5 page. Cases 1 and 3 both open the rebate page: case 1 is
        // keyed by regulation id and case 3 by recommendation type.
        switch (linkModel.linkType) {
            case 0: // H5 page
                bundle = new Bundle();
                final H5PageBasicData data = new H5PageBasicData();
                data.title = linkModel.titleName;
                data.url = linkModel.h5url;
                data.widgetType = 1;
                // The page data is sent as one JSON string under "data", not as separate extras.
                bundle.putString("data", GsonUtils.toJson(data));
                ActivityStack.getInstance().navigate("/home/h5", bundle);
                break;
            case 1: // rebate activity
                bundle = new Bundle();
                bundle.putLong("ActiveId", linkModel.regulationId);
                bundle.putString("ActiveName", linkModel.titleName);
                ActivityStack.getInstance().navigate("/home/rebate", bundle);
                break;
            case 2: // product detail
                bundle = new Bundle();
                bundle.putLong("skuId", linkModel.skuId);
                bundle.putString("source", PageName.HOT_RECOMMEND_MODULE.label);
                ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
                break;
            case 3: // recommended rebate list
                bundle = new Bundle();
                bundle.putString("promoteType", linkModel.homePageRecommType);
                bundle.putString("title", linkModel.titleName);
                ActivityStack.getInstance().navigate("/home/rebate", bundle);
                break;
            case 4: // keyword search
                bundle = new Bundle();
                bundle.putString("keyword", linkModel.keywords);
                bundle.putString("sourcePage", PageName.HOT_RECOMMEND_MODULE.label);
                ActivityStack.getInstance().navigate("/category/search/result", bundle);
                break;
            case 11: // brand search
                bundle = new Bundle();
                final SkuBrandResp brandResp = new SkuBrandResp();
                brandResp.id = linkModel.brandId;
                // Only the brand id is filled in the serialized brand; its other fields stay as
                // SkuBrandResp sets them.
                bundle.putString("brandJson", GsonUtils.toJson(brandResp));
                bundle.putString("sourcePage", PageName.HOT_RECOMMEND_MODULE.label);
                ActivityStack.getInstance().navigate("/category/search/result", bundle);
                break;
            case 12: // category search
                bundle = new Bundle();
                // A non-empty list, as HotSaleLinkProvider may supply, is sent as JSON under
                // category3Level. Otherwise the single categoryId, which BannerLinkProvider fills,
                // is sent as a long.
                if (AppUtils.isListEmpty(linkModel.categoryIds3Level)) {
                    bundle.putLong("categoryId", linkModel.categoryId);
                } else {
                    bundle.putString("category3Level", GsonUtils.toJson(linkModel.categoryIds3Level));
                }
                bundle.putString("sourcePage", PageName.HOT_RECOMMEND_MODULE.label);
                ActivityStack.getInstance().navigate("/category/search/result", bundle);
                break;
            case 10: // subject activity page
                bundle = new Bundle();
                H5PageBasicData h5 = new H5PageBasicData();
                h5.url = linkModel.newSubjectActivityUrl;
                h5.title = linkModel.newSubjectActivityName;
                bundle.putString("data", GsonUtils.toJson(h5));
                // The id is passed as its decimal text, so 42 becomes "42".
                bundle.putString("activityId", "" + linkModel.subjectActivityId);
                // The time text is added only when both bounds are positive. It is the begin date
                // and the end date, each formatted with DateUtils.DATE, joined by a hyphen. The
                // raw bounds are still sent below, even when they are zero.
                if (linkModel.onlineTimeBegin > 0 && linkModel.onlineTimeEnd > 0) {
                    String date;
                    date = DateUtils.format(linkModel.onlineTimeBegin, DateUtils.DATE);
                    date += "-";
                    date += DateUtils.format(linkModel.onlineTimeEnd, DateUtils.DATE);
                    bundle.putString("time", date);
                }
                bundle.putString("source", PageName.HOT_RECOMMEND_MODULE.label);
                bundle.putLong("onlineEndTime", linkModel.onlineTimeEnd);
                bundle.putLong("onlineBeginTime", linkModel.onlineTimeBegin);
                ActivityStack.getInstance().navigate("/home/h5", bundle);

                break;
            // Unknown link types do nothing beyond the click already tracked.
            default:
                break;
        }
    }
}
