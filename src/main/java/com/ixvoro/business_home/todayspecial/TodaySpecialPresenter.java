/*
 * Loads the today's special list and submits add-to-cart requests for the screen, reporting
 * results through TodaySpecialView. init asks the view to build itself, shows the current cart
 * total from CartRepository and starts the load; the response is turned into one ProductResp per
 * entry. Cart callbacks and a successful load return early once the view is no longer bound.
 */
package com.ixvoro.business_home.todayspecial;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.TodaySpecialListResp;
import com.ixvoro.reslibrary.resp.TodaySpecialResp;

import java.util.ArrayList;
import java.util.List;

public class TodaySpecialPresenter extends BasePresenter<TodaySpecialView> {

    /**
     * Records the add-to-cart analytics event, then submits the request; both outcomes first stop
     * the row's spinner through stopCartAnim when the view is bound.
     */
    public void addCart(CartRequest request) {
        ZhugeTracker tracker = ZhugeTracker.create(null);
        AddToCartEvent event = new AddToCartEvent(request.product);
        event.setSource(PageName.TODAYDETAILS.label);
        event.setGuide("正常加购");
        event.setClickPosition("详情页外");
        tracker.setEventParams(event);
        tracker.track();

        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure f) {
                if(!isViewBind()){
                    return;
                }
                getView().stopCartAnim(request.product);
                // Failure type "10131030" leads to toCart; any other failure shows its detail as a
                // bottom toast.
                if (!TextUtils.isEmpty(f.type) && f.type.equals("10131030")) {
                    getView().toCart();
                } else {
                    AppUtils.showBottomToast(f.detail);
                }
            }

            @Override
            public void onSuccess(CartResponse r) {
                if(!isViewBind()){
                    return;
                }
                getView().stopCartAnim(request.product);

                if (r == null) {
                    return;
                }

                // A tip dialog appears only for a nonzero showType with non-empty tips; the cart
                // total is refreshed after every non-null success.
                if (r.showType != 0 && !TextUtils.isEmpty(r.showTips)) {
                    getView().showDlgTip(r.showTips);
                }
                getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
            }
        });
    }

    public void init() {
        if(!isViewBind()){
            return;
        }
        getView().initView();
        getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
        loadTodaySpecials();
    }

    private void loadTodaySpecials(){
        // hideLoading runs on failure, and on success while the view is still bound.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getTodaySpecialList()).subscribe(new NetworkSubscriber<TodaySpecialListResp, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure f) {
                hideLoading();
                AppUtils.showBottomToast(f.detail);
            }


            @Override
            public void onSuccess(TodaySpecialListResp r) {
                if(!isViewBind()){
                    return;
                }
                hideLoading();
                if(r != null) {
                    List<ProductResp> products = new ArrayList<>();
                    // Only each entry's sku is kept, in response order; a null response leaves the
                    // screen as it was without calling setData.
                    for(TodaySpecialResp trp : r.todaysaleList) {
                        products.add(trp.sku);
                    }

                    getView().setData(products);
                }
            }
        });
    }
}
