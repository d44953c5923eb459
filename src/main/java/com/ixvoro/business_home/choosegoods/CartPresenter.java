/*
 * Drives a goods-selection cart screen through a bound CartView. It submits add-to-cart requests
 * through the shared CartRepository singleton and fetches the previous period's shelf items for a
 * selection. The callbacks check isViewBind before they touch the view, because responses can
 * arrive after the view has been detached. After a successful add, the cart total is read again
 * from the repository rather than taken from the response, so the shown amount follows the
 * repository's state. The shelf request flattens two product lists into one mixed list of header
 * strings and products for the view.
 */
package com.ixvoro.business_home.choosegoods;

import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PreviousShelfSkuResponse;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartPresenter extends BasePresenter<CartView> {
    /**
     * Asks the view to set itself up and then shows the repository's current total text, with no
     * network call, so it can run before any add-to-cart request. It assumes a bound view, since
     * it calls getView without the isViewBind check used elsewhere.
     */
    public void initCart(){
        getView().initByPresenter();
        getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
    }

    /**
     * Without a bound view nothing is submitted at all.
     */
    public void addCart(CartRequest request){
        if (!isViewBind()) {
            return;
        }
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) {
                    return;
                }
                // The add animation for this product stops on every outcome, before the failure
                // kind is examined.
                getView().stopCartAnim(request.product);
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {// this failure type opens the cart instead of showing a toast
                    getView().toCart();
                }else {
                    AppUtils.showBottomToast(failure.detail);
                }
            }

            @Override
            public void onSuccess(CartResponse cartResponse) {
                if (!isViewBind()) {
                    return;
                }
                getView().stopCartAnim(request.product);
                // A null response still stops the animation above, but it leaves both the tip and
                // the total untouched.
                if (cartResponse == null) {
                    return;
                }

                // A tip dialog appears only when showType is non-zero and showTips has text, so
                // showType 0 suppresses the tip even when text is present.
                if (cartResponse.showType != 0 && !TextUtils.isEmpty(cartResponse.showTips)) {
                    getView().showDlgTip(cartResponse.showTips);
                }
                getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
            }
        });
    }

    /**
     * Shows loading and then queries by onlineSelectionId. Both callbacks call hideLoading first,
     * so the indicator clears even if the view has unbound.
     */
    public void loadPreviousShelfSku(long selectionId){
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("onlineSelectionId",selectionId);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPreviousShelfSku(params))
                .subscribe(new NetworkSubscriber<PreviousShelfSkuResponse, NetworkFailure>() {
                    @Override
                    public void onSuccess(PreviousShelfSkuResponse shelfSkuResponse) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        if (shelfSkuResponse != null) {
                            // Builds one list for a sectioned display: for each non-empty source,
                            // a header string followed by that section's products, selected items
                            // first and recommended items second.
                            List<Object> mDataList = new ArrayList<>();
                            if (shelfSkuResponse.getSelectedSkuList() != null && shelfSkuResponse.getSelectedSkuList().size() != 0) {
                                mDataList.add("上期您选中的商品");
                                mDataList.addAll(shelfSkuResponse.getSelectedSkuList());
                            }

                            if (shelfSkuResponse.getRecommendSkuList() != null && shelfSkuResponse.getRecommendSkuList().size() != 0) {
                                mDataList.add("推荐商品");
                                mDataList.addAll(shelfSkuResponse.getRecommendSkuList());
                            }

                            // Each product's position is its index in the combined list, headers
                            // included. For example, 2 selected items and 1 recommended item give
                            // [header, A, B, header, C], so A=1, B=2 and C=4.
                            if (mDataList.size() != 0) {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    if (mDataList.get(i) instanceof ProductResp) {
                                        ((ProductResp)mDataList.get(i)).position = i;
                                    }
                                }
                                getView().responseForGetPreviousShelfSku(mDataList);

                            } else {
                                // An empty combined list and a null response both reach the view
                                // as null, never as an empty list.
                                getView().responseForGetPreviousShelfSku(null);
                            }
                        } else {
                            getView().responseForGetPreviousShelfSku(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // On failure no list is delivered; the view is only told to finish
                        // loading.
                        AppUtils.showBottomToast(networkFailure.detail);
                        getView().finishLoading();
                        AppLogger.logError("请求上期上架商品错误："+networkFailure.detail);
                    }
                });

    }
}
