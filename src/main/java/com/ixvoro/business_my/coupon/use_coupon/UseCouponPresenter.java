/*
 * Drives the page that lists the products a coupon can be used on and lets the user add them to
 * the cart. loadUsableSkus fetches pages of 20 items and keeps the page number in pageIndex and
 * the rendered list in cells. On a first load cells starts with the coupon itself, and each later
 * page adds to it. setUseRange must be called before a load for the range to be attached to the
 * coupon. addCart logs an analytics event, submits the request to the shared CartRepository, and
 * then shows the new cart total or an error.
 */
package com.ixvoro.business_my.coupon.use_coupon;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.CouponUsableSkusEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UsableSkusResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UseCouponPresenter extends BasePresenter<UseCouponView> {

    /**
     * Page number last requested. A first load resets it to 1, a load-more raises it, and it is
     * rolled back when that page fails or comes back empty.
     */
    private int pageIndex;
    private String useRange;
    /**
     * Rows handed to the view: the coupon header followed by every item loaded so far. The list is
     * created on first use and reused across loads.
     */
    private List<Object> cells;
    private UsableSkusResp usableSkus;

    /**
     * The analytics event is sent before the cart request, so it is logged even when the
     * submission later fails.
     */
    public void addCart(final CartRequest request) {
        if (!isViewBind()) {
            return;
        }
        ZhugeTracker tracker = ZhugeTracker.create(null);
        final AddToCartEvent addEvent = new AddToCartEvent(request.product);
        addEvent.setSource(PageName.COUPONS_TO_USE_PAGE.label);
        addEvent.setGuide("正常加购");
        addEvent.setClickPosition("详情页外");
        tracker.setEventParams(addEvent);
        tracker.track();

        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onSuccess(CartResponse response) {
                // Each callback checks the binding again because the view can detach while the
                // request is in flight.
                if (!isViewBind()) {
                    return;
                }
                if (response == null) return;

                // The total comes from CartRepository, not from the response, so it reflects the
                // repository's state after this submit.
                getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
                // A tip dialog appears only when showType is non-zero and showTips has text;
                // either condition alone shows nothing.
                if (response.showType != 0) {
                    if (!TextUtils.isEmpty(response.showTips)) {
                        getView().showDlgTip(response.showTips);
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) {
                    return;
                }
                // One specific failure type sends the user to the cart instead of showing a toast.
                // The emptiness check runs first, so a null type falls through to the toast.
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                    getView().toCart();
                } else {
                    AppUtils.showBottomToast(failure.detail);
                }
            }
        });
    }

    /**
     * Closes the page by finishing the top activity of ActivityStack.
     */
    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    /**
     * Type 1 restarts from page 1 and type 2 requests the next page. Any other type resends the
     * current page, and neither branch of the reply switch touches the list for it.
     */
    public void loadUsableSkus(int type, String code) {
        if (!isViewBind()) {
            return;
        }
        switch (type) {
            case 1:
                pageIndex = 1;
                break;
            case 2:
                pageIndex++;
                break;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("couponCode", code);
        params.put("objectsPerPage", 20);
        params.put("pageNumber", pageIndex);
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getUsableSkus(params)).subscribe(new NetworkSubscriber<UsableSkusResp, NetworkFailure>() {
            @Override
            public void onSuccess(UsableSkusResp resp) {
                if (!isViewBind()) {
                    return;
                }

                hideLoading();
                getView().stopRefreshing();
                // A missing coupon or missing page info is shown as the empty state whatever the
                // load type, and load-more is disabled.
                if (resp == null || resp.coupon == null || resp.pageInfo == null) {
                    getView().setEmptyVisibility(View.VISIBLE);
                    getView().setSwipeVisibility(View.GONE);
                    getView().setLoadMoreEnabled(false);
                    return;
                }
                // Copies the range set through setUseRange onto the coupon so the header cell
                // carries it. It stays null if setUseRange was never called.
                resp.coupon.useRange = useRange;
                usableSkus = resp;

                switch (type) {
                    case 2:
                        if (resp.pageInfo.list != null && !resp.pageInfo.list.isEmpty()) {
                            if (cells == null) {
                                cells = new ArrayList<>();
                            }
                            // positions continue after the items already shown
                            int size = getView().getItemCount();
                            // For example, with 21 items already shown, a new page of 20 gets
                            // positions 21 through 40.
                            for (int i = 0; i < resp.pageInfo.list.size(); i++) {
                                resp.pageInfo.list.get(i).position = i + size;
                            }
                            cells.addAll(resp.pageInfo.list);

                            getView().setData(cells);
                        } else {
                            // An empty later page means the end was reached. The counter goes back
                            // so the next load-more asks for the same page again; an empty page 4
                            // leaves pageIndex at 3.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            AppUtils.showBottomToast("已经是最后一页了!");
                        }
                        break;
                    case 1:
                        // The usable-SKU analytics event fires only on first loads and before the
                        // empty check, so it is sent even for empty results.
                        ZhugeTracker tracker = ZhugeTracker.create(null);
                        tracker.setEventParams(new CouponUsableSkusEvent(resp));
                        tracker.track();

                        if (resp.pageInfo.list != null && !resp.pageInfo.list.isEmpty()) {
                            if (cells == null) {
                                cells = new ArrayList<>();
                            } else {
                                // A first load replaces the whole list instead of appending, so
                                // pull to refresh discards every page loaded before.
                                cells.clear();
                            }
                            if (resp.coupon != null) {
                                cells.add(resp.coupon);
                                getView().setLoadMoreEnabled(true);
                            } else {
                                getView().setLoadMoreEnabled(false);
                            }
                            final int len = resp.pageInfo.list.size();
                            for (int i = 0; i < len; i++) {
                                // Positions restart at 0 for the first page's items. The coupon
                                // header in cells has no position.
                                resp.pageInfo.list.get(i).position = i;
                            }
                            cells.addAll(resp.pageInfo.list);

                            getView().setData(cells);
                            getView().setEmptyVisibility(View.GONE);
                            getView().setSwipeVisibility(View.VISIBLE);
                        } else {
                            getView().setEmptyVisibility(View.VISIBLE);
                            getView().setSwipeVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) {
                    return;
                }
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
                // A failed request rolls the counter back so a retry asks for the same page. Page
                // 1 is never lowered below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                getView().stopRefreshing();
            }
        });
    }

    /**
     * Opens the cart screen by its router path.
     */
    public void openCart() {
        ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", null, false);
    }
}
