/*
 * Drives the home screen: it loads the page data, flattens it into one ordered list of model
 * objects, maps that list to list cells and to vlayout layout helpers, and reacts to scroll, tab
 * and popup events. A refresh first fetches the page body, then starts four parallel requests
 * (coupon center, today's picks, coupon image, exhibition image). Each of these bumps a shared
 * counter when it finishes, and only the fourth arrival builds the model list and hands it to the
 * view. The couponAndExhibitionResp field doubles as a refresh token: every callback captures it
 * and drops its result if a newer refresh has replaced it. getCells and getLayoutHelpers each walk
 * the same model list and must stay in step, so every cell lines up with a helper slot.
 */
package com.ixvoro.business_home.home;

import app.home.cell.BigBannerAdapter;
import app.home.cell.BottomTabCell;
import app.home.cell.BottomViewPagerCell;
import app.home.cell.BrandCell;
import app.home.cell.BrandTitleCell;
import app.home.cell.CouponBannerCell;
import app.home.cell.DisplayGuideCell;
import app.home.cell.FlashSaleCell;
import app.home.cell.GuessLikeProductCell;
import app.home.cell.HeadlinesCell;
import app.home.cell.HorizontalBannerCell;
import app.home.cell.ImageUrlCallback;
import app.home.cell.SmallBannerCell;
import app.home.cell.SubjectCombinationCell;
import app.home.cell.TitleCell;
import app.home.cell.TodayPromotionCell;

import app.config.WebUrls;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.user.MemberAreaProfile;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.business.install.UpdateManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.ixvoro.reslibrary.resp.AppVersionResp;
import com.ixvoro.reslibrary.resp.BannerResp;
import com.ixvoro.reslibrary.resp.BottomLayoutResp;
import com.ixvoro.reslibrary.resp.BottomViewPagerResp;
import com.ixvoro.reslibrary.resp.BrandActivityHomeResp;
import com.ixvoro.reslibrary.resp.BrandMuseumResp;
import com.ixvoro.reslibrary.resp.CouponAndExhibitionResp;
import com.ixvoro.reslibrary.resp.CouponCenterInfoResp;
import com.ixvoro.reslibrary.resp.DisplayTaskResp;
import com.ixvoro.reslibrary.resp.FirstPageResp;
import com.ixvoro.reslibrary.resp.FlashSaleResp;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.HeadlinesResp;
import com.ixvoro.reslibrary.resp.HomePopWindowActionResp;
import com.ixvoro.reslibrary.resp.HomePopWindowResp;
import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NewSubjectResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.PsdModifiryTipResp;
import com.ixvoro.reslibrary.resp.RecommendTabLayoutResp;
import com.ixvoro.reslibrary.resp.ServiceStandardTimeResp;
import com.ixvoro.reslibrary.resp.SingleTabResp;
import com.ixvoro.reslibrary.resp.SmallBannerResp;
import com.ixvoro.reslibrary.resp.SubjectCombinationResp;
import com.ixvoro.reslibrary.resp.SubjectMarketResp;
import com.ixvoro.reslibrary.resp.SubjectStyleResp;
import com.ixvoro.reslibrary.resp.ToDayRecommendResp;
import com.ixvoro.reslibrary.resp.TodayPromotionResp;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps per-screen state between requests. The cell and helper fields are replaced on each
 * getCells or getLayoutHelpers pass, and later callbacks act on whichever instance is current.
 */
public class FirstHomePresenter extends BasePresenter<FirstPageView> {

    /**
     * Created fresh by refreshData and used as a generation token: async callbacks compare their
     * captured copy to this field by identity and ignore stale results. It also collects the
     * coupon center info and the two image URLs for the combined coupon and exhibition card, and
     * is added to the model list as that card's item.
     */
    private CouponAndExhibitionResp couponAndExhibitionResp;

    /**
     * Set by getCells when a flash sale item is present and cleared at the start of each getCells
     * pass; refreshFlashSaleClock does nothing while it is null.
     */
    private FlashSaleCell mFlashSaleCell;
    /**
     * Paging value returned with today's picks; copied into TodayPromotionResp.next when the model
     * list is built.
     */
    private int next;

    private AppVersionResp mAppVersionResp;

    /**
     * Linked to the pager cell in getCells through listeners; replaced on every getCells pass that
     * meets a BottomLayoutResp.
     */
    private BottomTabCell bottomTabLayoutCell;
    /**
     * The tab listener only moves the pager while this is non-null.
     */
    private BottomViewPagerCell bottomViewPagerCell;
    /**
     * Kept so a background coupon refresh can swap in the item and ask the view to redraw just
     * this card's position.
     */
    private CouponBannerCell couponAndExhibitionBannerCell;
    /**
     * Last successful page body. It is kept across failed refreshes so the list stays visible, and
     * it is mutated in place when the model list is built (info, banners, todaySalesSkus,
     * indexes).
     */
    private FirstPageResp mFirstPageResp;
    /**
     * setData builds only when currentCount equals this value. The four counted calls are
     * getCouponCenterNum(false), getTodaySalesSkus, getCouponBackPic and getExhibitionBackPic, and
     * each adds one on success or failure.
     */
    private final int REQCOUNT = 4; //model为：个性推荐、活动数据、优惠券、展览
    /**
     * Reset to 0 by refreshData; callbacks from an older refresh leave it alone because of the
     * holder check.
     */
    private int currentCount; //接口返回次数 作为刷新页面的判断
    private float tempAbs;
    /**
     * Created by getLayoutHelpers for the tab bar item; while it is null, isStickNow reports
     * false.
     */
    private StickyLayoutHelper stickyLayoutHelper;
    /**
     * Coupon center reply of the latest successful counted request, passed into
     * getFirstPageModelObjectList. It keeps its earlier value if the coupon request fails.
     */
    private CouponCenterInfoResp mCouponCenterInfoResp;
    /**
     * Last tab or page chosen through the linked tab bar and pager listeners; starts at 0.
     */
    private int nowSelectedTab = 0;


    public FirstHomePresenter() {
    }

    /**
     * Asks the server what a tapped popup should open and routes accordingly. Link type 0 opens
     * the web page, with the URL and title serialized to JSON under "data". Link type 1 routes by
     * coupon count. One coupon of type 4 opens the product detail for exchange when a SKU id is
     * given, and the coupon list otherwise. One coupon of another type opens the use-coupon page
     * when a code is present. More than one coupon opens the coupon list. Any other combination, a
     * null reply or a failure navigates nowhere.
     */
    public void homeWindowAction(long id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().homePopWindowAction(param)).subscribe(new NetworkSubscriber<HomePopWindowActionResp, NetworkFailure>() {
            @Override
            public void onSuccess(HomePopWindowActionResp homePopWindowActionResp) {
                if (homePopWindowActionResp == null)
                    return;
                Bundle bundle = new Bundle();
                if (homePopWindowActionResp.linkType == 0) {
                    H5PageBasicData h5PageBasicData = new H5PageBasicData();
                    h5PageBasicData.url = homePopWindowActionResp.activeUrl;
                    h5PageBasicData.title = homePopWindowActionResp.activeName;
                    bundle.putString("data", GsonUtils.toJson(h5PageBasicData));
                    ActivityStack.getInstance().navigate("/home/h5", bundle);
                } else if (homePopWindowActionResp.linkType == 1) {
                    if (homePopWindowActionResp.couponNum == 1) {
                        if (homePopWindowActionResp.type == 4) {
                            // Boxed Long, so a missing SKU id is told apart from a real value;
                            // putLong unboxes it only in the non-null branch.
                            Long conversionAreaSkuId = homePopWindowActionResp.conversionAreaSkuId;
                            if (conversionAreaSkuId == null) {
                                bundle.putString("toUseCoupon", "toUseCoupon");
                                ActivityStack.getInstance().navigate("/my/coupon/mycoupon", bundle);
                            } else {
                                bundle.putLong("skuId", conversionAreaSkuId);
                                bundle.putString("exchange", "exchange");
                                ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
                            }
                        } else {
                            if (TextUtils.isEmpty(homePopWindowActionResp.couponCode)) {
                                bundle.putString("toUseCoupon", "toUseCoupon");
                                ActivityStack.getInstance().navigate("/my/coupon/mycoupon", bundle);
                            } else {
                                bundle.putString("couponCode", homePopWindowActionResp.couponCode);
                                bundle.putString("useRange", homePopWindowActionResp.useRange);
                                ActivityStack.getInstance().navigate("/my/coupon/usecoupon", bundle);
                            }
                        }
                    } else if (homePopWindowActionResp.couponNum > 1) {
                        bundle.putString("toUseCoupon", "toUseCoupon");
                        ActivityStack.getInstance().navigate("/my/coupon/mycoupon", bundle);
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {

            }
        });
    }

    /**
     * Opens the message center, tagging the home page label as the source page.
     */
    public void checkMessage() {
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", PageName.HOME_PAGE.label);
        ActivityStack.getInstance().navigateToRoute("/home/message/home", bundle, false);
    }

    /**
     * 检查月度活动公告，没有公告时请求首页弹窗
     */
    public void checkMonthActivities() {
        // Runs as a chain. A non-empty noticeContent is shown and nothing more is requested.
        // Otherwise the popup request follows, and when no popup is shown the password tip is
        // checked, but only while AppSettings.isLoginFromTypeIn is set.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMonthActivityNotice()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // The body is read and parsed by hand. A missing noticeContent key makes
                    // optString return an empty string, which leads to the popup branch. Read or
                    // parse errors are printed and swallowed, so neither the notice nor the popup
                    // appears.
                    String responString = responseBody.string();
                    JSONObject jsonObject = new JSONObject(responString);
                    String noticeContent = jsonObject.optString("noticeContent");
                    if (!TextUtils.isEmpty(noticeContent)) {
                        getView().showMonthActivity(noticeContent);
                    } else {
                        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getHomePopWindow()).subscribe(new NetworkSubscriber<HomePopWindowResp, NetworkFailure>() {
                            @Override
                            public void onSuccess(HomePopWindowResp homePopWindowResp) {
                                // An unbound view or an empty reply falls through to the password
                                // tip check, so this path shows the popup or checks the tip, never
                                // both.
                                if (!isViewBind() || homePopWindowResp == null) {
                                    if (AppSettings.getInstance().isLoginFromTypeIn()) {
                                        checkPsdModifiry();
                                    }
                                } else {
                                    getView().showHomeActiveWindow(homePopWindowResp);
                                }
                            }

                            @Override
                            public void onFailure(NetworkFailure networkFailure) {
                                // A popup failure falls through to the password tip check in the
                                // same way as an empty popup.
                                if (AppSettings.getInstance().isLoginFromTypeIn()) {
                                    checkPsdModifiry();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {

            }
        });
    }

    /**
     * Fetches the password change tip and shows its notice when hasNotice is positive; the view
     * must still be bound both before and after the request.
     */
    private void checkPsdModifiry() {
        if (!isViewBind()) return;

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPsdModifyTip()).subscribe(new NetworkSubscriber<PsdModifiryTipResp, NetworkFailure>() {
            @Override
            public void onSuccess(PsdModifiryTipResp psdModifiryTipResp) {
                // The flag is cleared on any successful reply, even when the view is gone or
                // nothing is shown, so later calls from checkMonthActivities skip this request. A
                // failed request leaves the flag set.
                AppSettings.getInstance().setLoginFromTypeIn(false);
                if (!isViewBind() || psdModifiryTipResp == null) {
                    return;
                }
                if (psdModifiryTipResp.hasNotice > 0) {
                    getView().showModifyPsd(psdModifiryTipResp.notice);
                }
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {

            }
        });

    }

    /**
     * Entry point once the view is bound: it builds the views, preloads search hints, then runs
     * checkVersion.
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }

        getView().initViews();
        SearchHintManager.getInstance().loadSearchHints();
        checkVersion();
    }

    /**
     * Fetches member info and passes it to the analytics tracker as the user profile. It then
     * copies agreeServiceTerm == 1 into the stored user's isAgreeUserProtocol flag. On both
     * success and failure it ends by calling UpdateManager.cancelDownload.
     */
    public void checkVersion() {
        Map<String, Object> param = new HashMap<>();
        param.put("contactId", 1);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberInfo(param)).subscribe(new NetworkSubscriber<MemberInfoResp, NetworkFailure>() {
            @Override
            public void onSuccess(MemberInfoResp memberInfoResp) {
                // Tracking runs before the null check below, so the tracker receives the reply as
                // it came.
                ZhugeTracker zhugeTracker = ZhugeTracker.create((Context) null);
                zhugeTracker.setUserProfile(new MemberAreaProfile(memberInfoResp));
                zhugeTracker.identifyUser();
                if (memberInfoResp != null) {
                    // The stored user is kept as JSON, so it is read, changed and written back as
                    // a whole.
                    UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                    if (userResp != null) {
                        userResp.isAgreeUserProtocol = memberInfoResp.agreeServiceTerm == 1;
                    }
                    AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                }
                UpdateManager.getInstance().cancelDownload();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                UpdateManager.getInstance().cancelDownload();
            }
        });
    }


    /**
     * Starts a full refresh. Replacing couponAndExhibitionResp and zeroing currentCount
     * invalidates callbacks from any earlier refresh, because they compare their captured holder
     * with this field.
     */
    public void refreshData() {
        couponAndExhibitionResp = new CouponAndExhibitionResp();
        currentCount = 0;
        final CouponAndExhibitionResp holder = couponAndExhibitionResp;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getFirstPage()).subscribe(new NetworkSubscriber<FirstPageResp, NetworkFailure>() {
            @Override
            public void onSuccess(FirstPageResp firstPageResp) {
                // Results from a refresh that a newer one has superseded are dropped here.
                if (!isViewBind() || holder != couponAndExhibitionResp) return;
                getView().showRV();
                // A null body ends the refresh without starting the four follow-up requests, so
                // setData never builds for this refresh and the previous list stays.
                if (firstPageResp == null) {
                    hideLoading();
                    getView().refreshComplete();
                    return;
                }
                mFirstPageResp = firstPageResp;

                // These four requests run in parallel, and their replies can arrive in any order.
                // Each one bumps currentCount once when it finishes, and whichever finishes last
                // lets setData build the page.
                getCouponCenterNum(false);
                getTodaySalesSkus();
                getCouponBackPic();
                getExhibitionBackPic();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                // A failure keeps any earlier content; the list is hidden only when no page body
                // has ever loaded.
                if (!isViewBind()) {
                    return;
                }
                hideLoading();
                AppUtils.showBottomToast(networkFailure.detail);
                getView().refreshComplete();
                if (mFirstPageResp == null) {
                    getView().hideRV();
                }
            }
        });
    }

    /**
     * 刷新优惠券
     *
     * @param fromBackgroundUpdate true代表是从后台更新的，只更新优惠券的信息
     */
    public void getCouponCenterNum(boolean fromBackgroundUpdate) {
        // Captured before the request so the reply can tell whether a newer refresh started
        // meanwhile. The background path (true) does not use this token and never touches
        // currentCount; it updates the live coupon card in place instead.
        final CouponAndExhibitionResp holder = couponAndExhibitionResp;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCouponCenterInfo()).subscribe(new NetworkSubscriber<CouponCenterInfoResp, NetworkFailure>() {
            @Override
            public void onSuccess(CouponCenterInfoResp couponCenterInfoResp) {
                // With the view unbound, a counted call returns without bumping currentCount;
                // setData would not build in that state anyway.
                if (!isViewBind()) {
                    return;
                }
                if (fromBackgroundUpdate) {
                    //从后台过来的，则直接更新优惠券的信息
                    couponAndExhibitionResp.setCouponCenterInfoResp(couponCenterInfoResp);
                    // hasCoupon is true only for a non-null reply whose num is above 0; for
                    // example, num 0 gives false.
                    if (couponCenterInfoResp != null && couponCenterInfoResp.num > 0) {
                        couponAndExhibitionResp.setHasCoupon(true);
                    } else {
                        couponAndExhibitionResp.setHasCoupon(false);
                    }
                    // If no getCells pass has created the card yet, the data is stored but nothing
                    // is redrawn.
                    if (couponAndExhibitionBannerCell != null) {
                        couponAndExhibitionBannerCell.item = couponAndExhibitionResp;
                        getView().notifyCouponCenter(couponAndExhibitionBannerCell.currentPosition());
                    }
                } else if (holder == couponAndExhibitionResp) {
                    // On the counted path the reply is kept both in mCouponCenterInfoResp and on
                    // the holder before setData checks the count.
                    currentCount++;
                    mCouponCenterInfoResp = couponCenterInfoResp;
                    couponAndExhibitionResp.setCouponCenterInfoResp(couponCenterInfoResp);
                    setData();
                }

            }


            @Override
            public void onFailure(NetworkFailure networkFailure) {
                AppLogger.logError("获取优惠券失败：" + networkFailure.detail + "是否来自后台更新：" + fromBackgroundUpdate);
                // A failure still counts toward the four replies, so the page can be built without
                // coupon info. A background failure is only logged.
                if (!fromBackgroundUpdate && holder == couponAndExhibitionResp) {
                    currentCount++;
                    setData();
                }
            }
        });

    }

    /**
     * Loads the coupon card image by its image code; success and failure each count as one reply.
     */
    private void getCouponBackPic() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageCode", "APPHPCouponImage");
        final CouponAndExhibitionResp holder = couponAndExhibitionResp;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(map)).subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageResResp imageResResp) {
                if (holder != couponAndExhibitionResp) return;
                currentCount++;

                // A null reply or a blank URL stores an empty string explicitly.
                if (imageResResp != null && !TextUtils.isEmpty(imageResResp.resourceImageUrl)) {
                    couponAndExhibitionResp.setCouponImageUrl(imageResResp.resourceImageUrl);
                } else {
                    couponAndExhibitionResp.setCouponImageUrl("");
                }
                setData();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                if (holder != couponAndExhibitionResp) return;
                currentCount++;
                setData();
            }
        });
    }

    /**
     * 获取今日推荐单品
     */
    private void getTodaySalesSkus() {
        // Requests the first page of ten items, starting with next 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("next", 0);
        map.put("objectsPerPage", 10);
        map.put("pageNumber", 1);
        final CouponAndExhibitionResp holder = couponAndExhibitionResp;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getTodayRecommend(map)).subscribe(new NetworkSubscriber<ToDayRecommendResp, NetworkFailure>() {

            @Override
            public void onSuccess(ToDayRecommendResp toDayRecommendResp) {
                if (!isViewBind() || holder != couponAndExhibitionResp) {
                    return;
                }
                currentCount++;
                // The list is written into mFirstPageResp only when the reply, its pageInfo and
                // the page body all exist. Otherwise the page is built with whatever
                // todaySalesSkus the body already had, and next keeps its previous value.
                if (toDayRecommendResp != null && mFirstPageResp != null && toDayRecommendResp.pageInfo != null) {
                    mFirstPageResp.todaySalesSkus = toDayRecommendResp.pageInfo.list;
                    next = toDayRecommendResp.next;
                }
                setData();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                if (holder != couponAndExhibitionResp) return;
                currentCount++;
                setData();
            }
        });

    }

    /**
     * Same counting and token rules as getCouponBackPic, applied to the exhibition image code.
     */
    private void getExhibitionBackPic() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageCode", "APPHPActiveImage");
        final CouponAndExhibitionResp holder = couponAndExhibitionResp;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(map)).subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageResResp imageResResp) {
                if (holder != couponAndExhibitionResp) return;
                currentCount++;
                if (imageResResp != null && !TextUtils.isEmpty(imageResResp.resourceImageUrl)) {
                    couponAndExhibitionResp.setExhibitionImageUrl(imageResResp.resourceImageUrl);
                } else {
                    couponAndExhibitionResp.setExhibitionImageUrl("");
                }
                setData();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                if (holder != couponAndExhibitionResp) return;
                currentCount++;
                setData();
            }
        });
    }

    /**
     * Only ends the refresh indicator; no further data is requested.
     */
    public void loadMore() {
        if (!isViewBind()) {
            return;
        }
        getView().refreshComplete();
    }

    /**
     * Once the first fully visible item is at position 2 or later, the header is set to the opaque
     * gradient. This way the header ends opaque when scrolling settles past that point, whatever
     * alpha onScrolled last set.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!isViewBind()) {
            return;
        }
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
        if (virtualLayoutManager.findFirstCompletelyVisibleItemPosition() >= 2) {
            getView().setBackground("gradient_color");
            getView().setAlpha(1);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!isViewBind()) {
            return;
        }

        // The first attached child is taken as the top item. The fade applies only while that
        // child is adapter position 0, which is the big banner.
        View itemView = recyclerView.getChildAt(0);
        int firstVisibleItemPositions = recyclerView.getChildAdapterPosition(itemView);

        if (firstVisibleItemPositions == 0) {
            // Worked fade: with the top item scrolled 60 px up, the background is transparent at
            // alpha 1 - 0.5 = 0.5. At 180 px the gradient shows with alpha |1 - 1.5| = 0.5, and at
            // 240 it reaches 1. Beyond 240 alpha stays 1. At exactly 120 the first branch wins,
            // giving alpha 0.
            float absNum = Math.abs(itemView.getY());
            tempAbs = absNum;
            if (absNum >= 0 && absNum <= 120) {
                getView().setBackground("transparent");
                getView().setAlpha(1 - absNum / 120);
            } else if (absNum >= 120 && absNum <= 240) {
                getView().setBackground("gradient_color");
                getView().setAlpha(Math.abs(1 - absNum / 120));
            } else {
                getView().setBackground("gradient_color");
                getView().setAlpha(1);
            }
        }

        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
        // The right image appears once the first fully visible position is 5 or more and hides
        // again below 5. A position of -1, meaning no item is fully visible, leaves it unchanged.
        // Checking the current visibility first avoids setting the same state on every scroll
        // event.
        if (virtualLayoutManager.findFirstCompletelyVisibleItemPosition() >= 5 && getView().getRightImageVisibility() == View.GONE) {
            getView().setRightImageVisibility(View.VISIBLE);
        } else if (virtualLayoutManager.findFirstCompletelyVisibleItemPosition() < 5 && virtualLayoutManager.findFirstCompletelyVisibleItemPosition() > -1 && getView().getRightImageVisibility() == View.VISIBLE) {
            getView().setRightImageVisibility(View.GONE);
        }

        // The tab bar is highlighted only when the list shows its last item and the sticky tab bar
        // is pinned.
        if (bottomTabLayoutCell != null) {
            if (getView().getLayoutManager().findLastVisibleItemPosition() == getView().getLayoutManager().getItemCount() - 1 && isStickNow()) {
                bottomTabLayoutCell.setTabBarHighlighted(true);
            } else {
                bottomTabLayoutCell.setTabBarHighlighted(false);
            }
        }
    }

    /**
     * Reports false until getLayoutHelpers has created the sticky helper.
     */
    public boolean isStickNow() {
        if (stickyLayoutHelper != null) {
            return stickyLayoutHelper.isStickyNow();
        }
        return false;
    }

    /**
     * Builds the ordered model list that getCells and getLayoutHelpers both walk; the item types
     * and string tags chosen here are what those two methods switch on. It mutates mFirstPageResp
     * and couponAndExhibitionResp as it goes. It needs mFirstPageResp set, which holds whenever
     * setData builds, since the counted requests start only after the body is stored.
     */
    public List<Object> getFirstPageModelObjectList(CouponCenterInfoResp couponCenterInfoResp) {
        mFirstPageResp.info = couponCenterInfoResp;

        // The banner list is always the first entry, created empty if missing, because getCells
        // and getLayoutHelpers both treat index 0 as the big banner.
        List<Object> modelObjList = new LinkedList<>();
        //大banner
        if (mFirstPageResp.banners == null) {
            mFirstPageResp.banners = new LinkedList<>();
            modelObjList.add(mFirstPageResp.banners);
        } else {
            modelObjList.add(mFirstPageResp.banners);
        }
        //小banner
        if (mFirstPageResp.newSmallBanners != null) {
            // Small banners get 1-based positions in list order; for example, three banners get 1,
            // 2 and 3.
            if (!AppUtils.isListEmpty(mFirstPageResp.newSmallBanners)) {
                int i = 1;
                for (SmallBannerResp bannerResp : mFirstPageResp.newSmallBanners) {
                    bannerResp.position = i++;
                }
            }
            modelObjList.addAll(mFirstPageResp.newSmallBanners);
        }
        //头条
        if (!AppUtils.isListEmpty(mFirstPageResp.headlineList)) {
            HeadlinesResp headlinesResp = new HeadlinesResp();
            headlinesResp.list = mFirstPageResp.headlineList;
            modelObjList.add(headlinesResp);
        }

        //条形广告位
        if (mFirstPageResp.horizontalBanners != null && !mFirstPageResp.horizontalBanners.isEmpty()) {
            // Only the first horizontal banner is used.
            modelObjList.add(mFirstPageResp.horizontalBanners.get(0));
        }

        // The in-store flag and the coupon presence are stored on the shared card object, so one
        // card covers both coupons and the exhibition.
        if (mFirstPageResp.hasInStoreVisualsActive) {
            //添加到优惠券展览对象来 统一卡片区域
            couponAndExhibitionResp.setHasInStoreVisualsActive(true);
        } else {
            couponAndExhibitionResp.setHasInStoreVisualsActive(false);
        }
        if (couponCenterInfoResp != null && couponCenterInfoResp.num > 0) {
            couponAndExhibitionResp.setHasCoupon(true);
        } else {
            couponAndExhibitionResp.setHasCoupon(false);
        }

        // The card is added in both branches. When isNotEmpty is false, both flags are cleared
        // first.
        if (couponAndExhibitionResp.isNotEmpty()) {
            modelObjList.add(couponAndExhibitionResp);
        } else {
            couponAndExhibitionResp.setHasCoupon(false);
            couponAndExhibitionResp.setHasInStoreVisualsActive(false);
            modelObjList.add(couponAndExhibitionResp);
        }

        //限时购
        if (mFirstPageResp.homePageSnapUp != null) {
            FlashSaleResp flashSaleResp = mFirstPageResp.homePageSnapUp;
            modelObjList.add(flashSaleResp);
        }
        //今日选品
        if (mFirstPageResp.todaySalesSkus != null && mFirstPageResp.todaySalesSkus.size() > 0) {
            TodayPromotionResp promotionResp = new TodayPromotionResp();
            promotionResp.list = mFirstPageResp.todaySalesSkus;
            promotionResp.next = next;
            modelObjList.add(promotionResp);
        }
        //品牌活动 放入到子列表中
        BrandMuseumResp brandMuseumResp = mFirstPageResp.brandMuseum;
        // The brand section is added only when putWay is not 0 and there are banners. It consists
        // of a header tag carrying the areaId, followed by exactly seven slots.
        if (brandMuseumResp != null && brandMuseumResp.putWay != 0 && !AppUtils.isListEmpty(brandMuseumResp.newBannerList)) {
            modelObjList.add("brand_head:" + mFirstPageResp.brandMuseum.areaId);
            List<BrandActivityHomeResp> brandActivityHomeBeanList = new LinkedList<>();
            // Seven placeholders with homeSite 1 to 7 and ids of -1 stand for empty slots.
            for (int i = 0; i < 7; i++) {
                BrandActivityHomeResp bean = new BrandActivityHomeResp();
                bean.homeSite = i + 1;
                bean.areaId = -1L;
                bean.museumId = -1L;
                brandActivityHomeBeanList.add(bean);
            }
            for (BrandActivityHomeResp homeBean : mFirstPageResp.brandMuseum.newBannerList) {
                // A banner with homeSite in 1..7 replaces the entry at homeSite - 1; for example,
                // homeSite 3 goes to index 2. Out-of-range sites are dropped, and a later banner
                // with the same site replaces an earlier one. Placed banners receive the museum's
                // areaId and museumId.
                if (homeBean.homeSite <= brandActivityHomeBeanList.size() && homeBean.homeSite >= 1) {
                    homeBean.areaId = mFirstPageResp.brandMuseum.areaId;
                    homeBean.museumId = mFirstPageResp.brandMuseum.museumId;
                    brandActivityHomeBeanList.remove(homeBean.homeSite - 1);
                    brandActivityHomeBeanList.add(homeBean.homeSite - 1, homeBean);
                }
            }
            modelObjList.addAll(brandActivityHomeBeanList);
        }


        //主题市场
        if (!AppUtils.isListEmpty(mFirstPageResp.subjectMarketList)) {
            for (SubjectMarketResp subjectMarketResp : mFirstPageResp.subjectMarketList) {
                // Markets without banners are skipped entirely, including their title.
                if (AppUtils.isListEmpty(subjectMarketResp.banners)) {
                    continue;
                }

                // activityType 1 gets the subject market title tag and 2 gets the hot category
                // tag; other types get no title. The title is added before the slot count check
                // below, so a market whose styles sum to zero still adds its title.
                if (subjectMarketResp.activityType == 1) {
                    modelObjList.add("subjectMarketTitle");
                } else if (subjectMarketResp.activityType == 2) {
                    modelObjList.add("hotCategoryTitle");
                }

                // Each style adds styleType * 2 slots; for example, styles of type 1 and 2 give 2
                // + 4 = 6 slots.
                int totalOne = 0;
                if (!AppUtils.isListEmpty(subjectMarketResp.styles)) {
                    for (SubjectStyleResp styleResp : subjectMarketResp.styles) {
                        totalOne = totalOne + (styleResp.styleType * 2);
                    }
                }

                if (totalOne <= 0) {
                    continue;
                }

                // Placeholder slots start with styleType -1 and an empty banner list, tagged with
                // the market's activityType.
                List<SubjectCombinationResp> subjectCombinationBeanList = new LinkedList<>();
                for (int j = 0; j < totalOne; j++) {
                    SubjectCombinationResp bean = new SubjectCombinationResp();
                    bean.styleModel = new SubjectStyleResp();
                    bean.banners = new ArrayList<>();
                    bean.styleType = -1;
                    bean.activityType = subjectMarketResp.activityType;
                    subjectCombinationBeanList.add(bean);
                }

                if (!AppUtils.isListEmpty(subjectMarketResp.banners)) {
                    for (NewSubjectResp subjectBean : subjectMarketResp.banners) {
                        // A banner with site s in 1..totalOne fills slot s - 1 and replaces any
                        // banner already there; other sites are ignored.
                        if (subjectBean.site <= subjectCombinationBeanList.size() && subjectBean.site >= 1) {
                            SubjectCombinationResp m = subjectCombinationBeanList.remove(subjectBean.site - 1);
                            m.banners.clear();
                            m.banners.add(subjectBean);
                            subjectCombinationBeanList.add(subjectBean.site - 1, m);
                        }
                    }
                }

                // Styles claim consecutive runs of slots in order. With styles 1 then 2 and 6
                // slots, style 1 takes slots 0-1 (2 + 0 != 6, so not the last row) and style 2
                // takes slots 2-5 (4 + 2 == 6, so the last row).
                if (!AppUtils.isListEmpty(subjectMarketResp.styles)) {
                    int site = 0;
                    for (SubjectStyleResp styleResp : subjectMarketResp.styles) {
                        int offSet = site;
                        boolean isLastRow = styleResp.styleType * 2 + offSet == totalOne ? true : false;
                        for (int i = offSet; i < offSet + styleResp.styleType * 2; i++) {
                            subjectCombinationBeanList.get(i).styleModel = styleResp;
                            subjectCombinationBeanList.get(i).styleType = styleResp.styleType;
                            subjectCombinationBeanList.get(i).isLastRow = isLastRow;
                        }
                        site = site + styleResp.styleType * 2;
                    }
                }

                modelObjList.addAll(subjectCombinationBeanList);
            }
        }


        //陈列指南
        List<DisplayTaskResp> displayTaskList = mFirstPageResp.displayTaskList;
        // A display_guide tag comes before the tasks, which are numbered from 1 in list order.
        if (displayTaskList != null && !displayTaskList.isEmpty()) {
            modelObjList.add("display_guide");
            for (int i = 0; i < mFirstPageResp.displayTaskList.size(); i++) {
                mFirstPageResp.displayTaskList.get(i).index = i + 1;
                modelObjList.add(mFirstPageResp.displayTaskList.get(i));
            }
        }

        //推荐商品：recommendSkuListFromBI为空时按模块数量决定单个TAB还是TAB栏
        if (AppUtils.isListEmpty(mFirstPageResp.recommendSkuListFromBI)) {
            //recommendModule4AppVOList的个数为1时加载模块名字为TAB 否则加载TAB栏
            if (!AppUtils.isListEmpty(mFirstPageResp.recommendModule4AppVOList)) {
                // Reached only when at least one module exists; with no BI items and no modules,
                // no recommendation section is added.
                if (mFirstPageResp.recommendModule4AppVOList.size() == 1) {
                    getViewPager(modelObjList, false);
                } else {
                    getTabLayoutAndViewPager(modelObjList);
                }
            }
        } else {
            // When BI items exist, an empty module list gives a single tab with fixed text, and a
            // non-empty one gives the tab bar and pager.
            if (AppUtils.isListEmpty(mFirstPageResp.recommendModule4AppVOList)) {
                getViewPager(modelObjList, true);
            } else {
                getTabLayoutAndViewPager(modelObjList);
            }
        }

        return modelObjList;
    }

    /**
     * Resyncs the flash sale countdown with server time; it is a no-op when no flash sale cell
     * exists.
     */
    public void refreshFlashSaleClock() {
        if (mFlashSaleCell == null) {
            return;
        }
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getServiceStandardTime()).subscribe(new NetworkSubscriber<ServiceStandardTimeResp, NetworkFailure>() {

            @Override
            public void onSuccess(ServiceStandardTimeResp serviceStandardTimeResp) {
                if (!isViewBind()) {
                    return;
                }
                if (serviceStandardTimeResp == null) {
                    return;
                }
                if (serviceStandardTimeResp.currentSysTime <= 0) {
                    return;
                }
                // Checked again because a getCells pass may have cleared the cell while the
                // request was in flight.
                if (mFlashSaleCell == null) {
                    return;
                }
                // The stored server time is the reported time plus 2000, and only the flash sale
                // cell's position is redrawn.
                mFlashSaleCell.item.currentServerTime = serviceStandardTimeResp.currentSysTime + 2000;
                getView().notifyFlashSale(mFlashSaleCell.currentPosition());
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {

            }
        });
    }


    /**
     * Tab bar plus pager: both models get the same BI list and module list. They are added in this
     * order so that the sticky tab helper comes before the pager helper.
     */
    private void getTabLayoutAndViewPager(List<Object> modelObjList) {
        BottomLayoutResp bottomLayoutModel = new BottomLayoutResp();
        bottomLayoutModel.recommendSkuListFromBI = mFirstPageResp.recommendSkuListFromBI;
        bottomLayoutModel.recommendModule4AppVOList = mFirstPageResp.recommendModule4AppVOList;
        modelObjList.add(bottomLayoutModel);
        BottomViewPagerResp bottomViewPagerModel = new BottomViewPagerResp();
        bottomViewPagerModel.recommendSkuListFromBI = mFirstPageResp.recommendSkuListFromBI;
        bottomViewPagerModel.recommendModule4AppVOList = mFirstPageResp.recommendModule4AppVOList;
        modelObjList.add(bottomViewPagerModel);
    }

    /**
     * Single-tab variant: a plain title takes the place of the tab bar, followed by the pager. The
     * title is prefixed with TAB and uses either the fixed text or the first module's name, so the
     * false branch needs a non-empty module list.
     */
    private void getViewPager(List<Object> modelObjList, boolean isFixedStr2RecommendForYou) {
        SingleTabResp singleTabModel = new SingleTabResp();

        singleTabModel.setTabName("TAB" + (isFixedStr2RecommendForYou ? "为您推荐" : mFirstPageResp.recommendModule4AppVOList.get(0).getModuleName()));
        modelObjList.add(singleTabModel);
        BottomViewPagerResp bottomViewPagerModel = new BottomViewPagerResp();
        bottomViewPagerModel.recommendSkuListFromBI = mFirstPageResp.recommendSkuListFromBI;
        bottomViewPagerModel.recommendModule4AppVOList = mFirstPageResp.recommendModule4AppVOList;
        modelObjList.add(bottomViewPagerModel);
    }

    /**
     * Tells the server the user agreed to the protocol. On success it sets isAgreeUserProtocol in
     * the stored user JSON; loading is hidden either way.
     */
    public void confirmProtocol() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().agreeUserProtocol()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                if (userResp != null) {
                    userResp.isAgreeUserProtocol = true;
                    AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                }
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                hideLoading();
            }
        });
    }

    /**
     * Opens the user agreement page. The current time in milliseconds is appended as loadtime, so
     * each open requests a distinct URL.
     */
    public void seeProtocol() {
        Bundle bundle = new Bundle();
        bundle.putString("url", WebUrls.USER_AGREEMENT_URL + "?loadtime=" + String.valueOf(System.currentTimeMillis()));
        bundle.putString("title", "晨木用户协议");
        ActivityStack.getInstance().navigate("/my/protocol", bundle);
    }

    /**
     * Called by every counted reply, but only the reply that brings currentCount to REQCOUNT
     * builds the list. The list is built from the current mFirstPageResp and handed to the view's
     * getCells.
     */
    public void setData() {
        if (!isViewBind()) {
            return;
        }
        if (currentCount == REQCOUNT) {
            hideLoading();
            getView().refreshComplete();
            List<Object> modelList = getFirstPageModelObjectList(mCouponCenterInfoResp);
            if (!AppUtils.isListEmpty(modelList)) {
                getView().getCells(modelList);
            }

        }
    }

    /**
     * Opens the scanner, tagging the home page as the source.
     */
    public void scanSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("source", PageName.HOME_PAGE.label);
        ActivityStack.getInstance().navigateToRoute("/home/scan", bundle, true);
    }

    /**
     * Maps each model to its cell in list order. Unrecognized strings and any list after index 0
     * produce no cell. It also refreshes the fields for the flash sale, tab bar, pager and coupon
     * card cells, which other methods update later.
     */
    public List<RVAdapter> getCells(List<Object> objectList) {
        mFlashSaleCell = null;
        List<RVAdapter> cellList = new ArrayList<>();

        for (int i = 0; i < objectList.size(); i++) {
            Object item = objectList.get(i);
            // Only a List at index 0 becomes the big banner; getFirstPageModelObjectList always
            // puts the banner list there.
            if (i == 0 && item instanceof List) {
                //大banner
                cellList.add(new BigBannerAdapter((List) item));
            } else if (item instanceof SmallBannerResp) {
                //小banner
                cellList.add(new SmallBannerCell((SmallBannerResp) item));
            } else if (item instanceof HeadlinesResp) {
                //头条
                cellList.add(new HeadlinesCell((HeadlinesResp) item));
            } else if (item instanceof DisplayTaskResp) {
                //添加陈列指南
                cellList.add(new DisplayGuideCell((DisplayTaskResp) item));
            } else if (item instanceof FlashSaleResp) {
                //限时购
                FlashSaleCell cell = new FlashSaleCell((FlashSaleResp) item);
                cellList.add(cell);
                // Kept so refreshFlashSaleClock can update its item and redraw its position.
                mFlashSaleCell = cell;
            } else if (item instanceof TodayPromotionResp) {
                TodayPromotionCell todayPromotionCell = new TodayPromotionCell((TodayPromotionResp) item);
                // Add-to-cart taps report the product image URL, which the view animates.
                todayPromotionCell.setListener(new ImageUrlCallback() {
                    @Override
                    public void onImageUrl(String drawUrl) {
                        if (getView() != null) {
                            getView().addCartAnimation(drawUrl);
                        }
                    }
                });
                cellList.add(todayPromotionCell);
            } else if (item instanceof String) {
                String tag = (String) item;
                // Brand header tags carry the area id after the prefix, so they are matched with
                // contains and passed whole to the cell.
                if (tag.contains("brand_head")) {
                    //品牌陈列
                    cellList.add(new BrandTitleCell(tag));
                } else if (item.equals("display_guide")) {
                    //陈列指南
                    cellList.add(new BrandTitleCell("陈列指南"));
                } else if (item.equals("subjectMarketTitle")) {
                    cellList.add(new TitleCell("主题市场"));
                } else if (item.equals("hotCategoryTitle")) {
                    cellList.add(new TitleCell("热门品类"));
                }
            } else if (item instanceof BannerResp) {
                //条形广告位
                cellList.add(new HorizontalBannerCell((BannerResp) item));
            } else if (item instanceof SubjectCombinationResp) {
                //主题市场内容模块
                cellList.add(new SubjectCombinationCell((SubjectCombinationResp) item));
            } else if (item instanceof BrandActivityHomeResp) {
                //品牌陈列内容模块
                cellList.add(new BrandCell((BrandActivityHomeResp) item));
            } else if (item instanceof ProductResp) {
                //为你推荐
                GuessLikeProductCell guessLikeProductCell = new GuessLikeProductCell((ProductResp) item, getView().getLayoutManager());
                // Product cells receive the view's layout manager, and their add-to-cart taps feed
                // the same cart animation.
                guessLikeProductCell.setListener(new ImageUrlCallback() {
                    @Override
                    public void onImageUrl(String drawUrl) {
                        if (getView() != null)
                            getView().addCartAnimation(drawUrl);
                    }
                });
                cellList.add(guessLikeProductCell);
            } else if (item instanceof BottomLayoutResp) {
                //商品推荐定位TAB
                bottomTabLayoutCell = new BottomTabCell((BottomLayoutResp) item);
                // The tab and pager listeners mirror each other. A tab tap selects the pager page,
                // and a page swipe selects the tab; both record nowSelectedTab and scroll the view
                // to that index. A tab tap is ignored while no pager cell exists.
                bottomTabLayoutCell.setOnTabSelectedListener(new BottomTabCell.TabSelectListener() {
                    @Override
                    public void onTabSelected(int tab, RecommendTabLayoutResp tabItem) {
                        if (bottomViewPagerCell != null) {
                            bottomViewPagerCell.selectPage(tab, tabItem);
                            nowSelectedTab = tab;
                            getView().scrollToPosition(tab);
                        }
                    }
                });
                cellList.add(bottomTabLayoutCell);
            } else if (item instanceof BottomViewPagerResp) {
                bottomViewPagerCell = new BottomViewPagerCell((BottomViewPagerResp) item);
                bottomViewPagerCell.setItemClickListener(new ImageUrlCallback() {
                    @Override
                    public void onImageUrl(String drawUrl) {
                        if (getView() != null)
                            getView().addCartAnimation(drawUrl);
                    }
                });
                bottomViewPagerCell.setOnPageChangeListener(new BottomViewPagerCell.PageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (bottomTabLayoutCell != null) {
                            bottomTabLayoutCell.selectTab(position);
                            nowSelectedTab = position;
                            getView().scrollToPosition(position);
                        }
                    }
                });
                cellList.add(bottomViewPagerCell);
            } else if (item instanceof CouponAndExhibitionResp) {
                // Kept so a background coupon refresh can redraw this card.
                couponAndExhibitionBannerCell = new CouponBannerCell((CouponAndExhibitionResp) item);
                cellList.add(couponAndExhibitionBannerCell);
            } else if (item instanceof SingleTabResp) {
                // A single tab is shown as a plain title cell.
                cellList.add(new TitleCell(((SingleTabResp) item).getTabName()));
            }
        }
        return cellList;
    }

    /**
     * Helpers must follow getFirstPageModelObjectList's order and types. Each item either gets its
     * own single-item helper or joins a shared helper whose running item count is passed to setItemCount.
     * Returns null for an empty list.
     */
    public List<com.alibaba.android.vlayout.LayoutHelper> getLayoutHelpers(List<Object> modelList) {
        if (AppUtils.isListEmpty(modelList)) {
            return null;
        }
        // There are three shared helpers: a two-column staggered grid with 10 dp gaps and padding
        // for ProductResp items without a promotTitle, a three-column grid for brand slots, and a
        // five-column grid for small banners. Each is added to the list once, at its first item,
        // and its count grows as more items arrive.
        List<com.alibaba.android.vlayout.LayoutHelper> layoutHandlers = new LinkedList<>();

        //门店个性推荐
        com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper mstore = new com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper(2);
        mstore.setHGap(AppUtils.dpToPx(10.0F));
        mstore.setVGap(AppUtils.dpToPx(10.0F));
        mstore.setPaddingLeft(AppUtils.dpToPx(10.0F));
        mstore.setPaddingRight(AppUtils.dpToPx(10.0F));
        mstore.setPaddingBottom(AppUtils.dpToPx(10.0F));
        //品牌陈列
        com.alibaba.android.vlayout.layout.GridLayoutHelper brand = new com.alibaba.android.vlayout.layout.GridLayoutHelper(3);
        brand.setAutoExpand(false);
        //小banner广告位
        com.alibaba.android.vlayout.layout.GridLayoutHelper banners = new com.alibaba.android.vlayout.layout.GridLayoutHelper(5);
        banners.setAutoExpand(false);
        //主题市场-图文轮播
        com.alibaba.android.vlayout.layout.BaseLayoutHelper market11 = null;
        //热门品类-图文轮播
        com.alibaba.android.vlayout.layout.BaseLayoutHelper marketCats = null;
        //主题市场-分屏
        com.alibaba.android.vlayout.layout.BaseLayoutHelper market12 = null;
        //热门品类-分屏
        com.alibaba.android.vlayout.layout.BaseLayoutHelper marketCat4 = null;

        // Running item counts per helper; a count of 0 means the next matching item adds the
        // helper, or for subject grids creates a new one.
        int counter_banners = 0;
        int counter_brand = 0;
        int counter_mstore = 0;
        int counter_market11 = 0;
        int counter_market12 = 0;
        int counter_marketCat4 = 0;
        int counter_marketCats = 0;


        for (int i = 0; i < modelList.size(); i++) {
            Object item = modelList.get(i);
            // Index 0 holds the big banner list and gets its own one-item linear helper; a List
            // matches none of the branches below.
            if (i == 0) {
                //大banner
                com.alibaba.android.vlayout.layout.LinearLayoutHelper safeSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                safeSpacing.setItemCount(1);
                layoutHandlers.add(safeSpacing);
            }

            // Every single-row item, including title tags, gets its own one-item linear helper.
            if (item instanceof String || item instanceof FlashSaleResp || item instanceof TodayPromotionResp
                    || item instanceof DisplayTaskResp || item instanceof BannerResp || item instanceof SingleTabResp
                    || item instanceof CouponAndExhibitionResp || item instanceof HeadlinesResp) {
                com.alibaba.android.vlayout.layout.LinearLayoutHelper safeSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                safeSpacing.setItemCount(1);
                layoutHandlers.add(safeSpacing);
                // A title tag starts a new section. The subject counters reset so that the next
                // subject slot creates a fresh grid instead of extending the previous section's
                // grid.
                if (item instanceof String) {
                    counter_market11 = 0;
                    counter_market12 = 0;
                    counter_marketCats = 0;
                    counter_marketCat4 = 0;
                }

            }

            if (item instanceof BrandActivityHomeResp) {
                // Brand slot 1 spans a full row, and slots 2-7 fill the three-column grid; for
                // example, six slots make two rows.
                if (((BrandActivityHomeResp) item).homeSite == 1) {
                    com.alibaba.android.vlayout.layout.LinearLayoutHelper safeSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                    safeSpacing.setItemCount(1);
                    layoutHandlers.add(safeSpacing);
                } else {
                    if (counter_brand == 0) {
                        //品牌陈列
                        layoutHandlers.add(brand);
                    }
                    counter_brand++;
                    brand.setItemCount(counter_brand);
                }
            }

            if (item instanceof ProductResp) {
                // Products with a promotTitle take a full row, and the rest share the staggered
                // grid.
                if (((ProductResp) item).promotTitle != null) {
                    com.alibaba.android.vlayout.layout.LinearLayoutHelper safeSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                    safeSpacing.setItemCount(1);
                    layoutHandlers.add(safeSpacing);
                } else {

                    if (counter_mstore == 0) {
                        //门店个性推荐
                        layoutHandlers.add(mstore);
                    }
                    counter_mstore++;
                    mstore.setItemCount(counter_mstore);

                }
            }

            // All small banners share one five-column grid.
            if (item instanceof SmallBannerResp) {
                if (counter_banners == 0) {
                    //小banner广告位
                    layoutHandlers.add(banners);
                }
                counter_banners = counter_banners + 1;
                banners.setItemCount(counter_banners);
            }

            if (item instanceof SubjectCombinationResp) {
                SubjectCombinationResp subjectCombinationBean = (SubjectCombinationResp) item;
                // activityType 1 uses the subject market grids and any other value uses the hot
                // category grids. styleType 1 gets a two-column grid and styleType 2 a four-column
                // grid; other style types get no helper.
                if (subjectCombinationBean.activityType == 1) {
                    // Switching from one style to the other resets the opposite counter, so each
                    // run of equal style gets its own grid. For example, slots styled 1,1 then
                    // 2,2,2,2 give a two-column grid with count 2, then a new four-column grid
                    // with count 4.
                    if (subjectCombinationBean.styleType == 1) {
                        //主题市场-图文轮播
                        if (counter_market11 == 0) {
                            //建立新类实例
                            market11 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
                            // The preset count is overwritten right after by the running count.
                            market11.setItemCount(2);
                            layoutHandlers.add(market11);

                            //初始化分屏数不一样的对象和重新计数
                            counter_market12 = 0;
                        }
                        counter_market11 = counter_market11 + 1;
                        market11.setItemCount(counter_market11);
                    } else if (subjectCombinationBean.styleType == 2) {
                        //主题市场-分屏
                        if (counter_market12 == 0) {
                            //建立新类实例
                            market12 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(4);
                            market12.setItemCount(4);
                            layoutHandlers.add(market12);

                            //初始化分屏数不一样的对象和重新计数
                            counter_market11 = 0;
                        }
                        counter_market12 = counter_market12 + 1;
                        market12.setItemCount(counter_market12);
                    }
                } else {
                    if (subjectCombinationBean.styleType == 1) {
                        //热门品类-图文轮播
                        if (counter_marketCats == 0) {
                            //建立新类实例
                            marketCats = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
                            marketCats.setItemCount(2);
                            layoutHandlers.add(marketCats);

                            //初始化分屏数不一样的对象和重新计数
                            counter_marketCat4 = 0;
                        }
                        counter_marketCats = counter_marketCats + 1;
                        marketCats.setItemCount(counter_marketCats);
                    } else if (subjectCombinationBean.styleType == 2) {
                        //热门品类-分屏
                        if (counter_marketCat4 == 0) {
                            //建立新类实例
                            marketCat4 = new com.alibaba.android.vlayout.layout.GridLayoutHelper(4);
                            marketCat4.setItemCount(4);
                            layoutHandlers.add(marketCat4);

                            //初始化分屏数不一样的对象和重新计数
                            counter_marketCats = 0;
                        }
                        counter_marketCat4 = counter_marketCat4 + 1;
                        marketCat4.setItemCount(counter_marketCat4);
                    }
                }

            }


            // The tab bar sticks 68 dp from the top and is kept in the field that isStickNow
            // reads.
            if (item instanceof BottomLayoutResp) {
                //TAB定位栏配置
                stickyLayoutHelper = new StickyLayoutHelper();
                stickyLayoutHelper.setOffset(AppUtils.dpToPx(68.0F));
                stickyLayoutHelper.setItemCount(1);
                layoutHandlers.add(stickyLayoutHelper);
            }

            if (item instanceof BottomViewPagerResp) {
                // The pager takes one full-width slot of its own.
                com.alibaba.android.vlayout.layout.LinearLayoutHelper saferSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                saferSpacing.setItemCount(1);
                layoutHandlers.add(saferSpacing);
            }

        }
        return layoutHandlers;
    }

    /**
     * Returns the last tab or page index recorded by the linked tab and pager listeners.
     */
    public int getNowSelectedTab() {
        return nowSelectedTab;
    }
}
