/*
 * Loads one exhibition task, turns it into the rows and state the detail screen shows, and submits
 * add-to-cart requests from that screen. loadDetail requests the detail by id with a version
 * number, then builds a flat list in fixed order. The order is a header, three titled text
 * sections, a sample marker followed by sample pictures, an optional products heading followed by
 * products, and an end marker. The view gets that list first and then the raw response. addToCart
 * records an analytics event before submitting, and every callback does nothing further once the
 * view is unbound.
 */
package com.ixvoro.business_my.exhibition.detail;

import app.network.callback.NetworkSubscriber;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import analytics.event.ZhugeTracker;
import analytics.event.PageName;
import app.analytics.event.AddToCartEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.ExhibitionDetailAdapterItem;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionDetailPresenter extends BasePresenter<ExhibitionDetailView> {
    public void loadDetail(Long inStoreVisualsActiveId) {
        // Loading is hidden in both callbacks before the bound check, so the indicator is cleared
        // even if the view has gone.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("inStoreVisualsActiveId", inStoreVisualsActiveId);
        params.put("version", 2);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getExhibitionDetail(params))
                .subscribe(new NetworkSubscriber<ExhibitionDetailResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(ExhibitionDetailResp exhibitionDetailResp) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // A null body only hides loading; no list or detail is pushed.
                        if (exhibitionDetailResp == null) {
                            return;
                        }
                        List<Object> list = new ArrayList<>();

                        //顶部
                        ExhibitionDetailResp adapterItemdetail = new ExhibitionDetailResp();
                        // The header row is a fresh response object holding only the title, dates,
                        // award and coupon fields, tagged type 1.
                        adapterItemdetail.activeName = exhibitionDetailResp.activeName;
                        adapterItemdetail.activeBeginTime = exhibitionDetailResp.activeBeginTime;
                        adapterItemdetail.activeEndTime = exhibitionDetailResp.activeEndTime;
                        adapterItemdetail.awardNum = exhibitionDetailResp.awardNum;
                        adapterItemdetail.awardUnit = exhibitionDetailResp.awardUnit;
                        adapterItemdetail.couponDetail = exhibitionDetailResp.couponDetail;
                        adapterItemdetail.type = 1;

                        list.add(adapterItemdetail);

                        //任务要求
                        ExhibitionDetailAdapterItem requirement = new ExhibitionDetailResp();
                        // ExhibitionDetailResp is used as an ExhibitionDetailAdapterItem, so each
                        // of the three text sections is a response object carrying content, title
                        // and type 2. Only this first section sets start.
                        requirement.content = exhibitionDetailResp.description;
                        requirement.title = "任务要求";
                        requirement.start = true;
                        requirement.type = 2;

                        list.add(requirement);

                        //规则
                        ExhibitionDetailAdapterItem rules = new ExhibitionDetailResp();
                        rules.content = exhibitionDetailResp.regulation;
                        rules.title = "任务规则";
                        rules.type = 2;

                        list.add(rules);

                        //奖品详情
                        ExhibitionDetailAdapterItem award = new ExhibitionDetailResp();
                        award.content = exhibitionDetailResp.awardDescription;
                        award.title = "奖励规则";
                        award.type = 2;

                        list.add(award);

                        //活动示范
                        ExhibitionDetailAdapterItem sample = new ExhibitionDetailAdapterItem();
                        // The type 3 marker is added even when there are no sample pictures.
                        sample.type = 3;
                        list.add(sample);
                        if (!AppUtils.isListEmpty(exhibitionDetailResp.samplePicListNew)) {
                            list.addAll(exhibitionDetailResp.samplePicListNew);
                        }
                        //关联商品

                        if (!AppUtils.isListEmpty(exhibitionDetailResp.sku4Display)) {
                            // The products heading appears only when sku4Display is non-empty.
                            ExhibitionDetailAdapterItem skus = new ExhibitionDetailAdapterItem();
                            skus.title = "关联商品";
                            skus.type = 5;
                            list.add(skus);
                            List<ProductResp> skudata = new ArrayList<>();
                            for (int i = 0; i < exhibitionDetailResp.sku4Display.size(); i++) {
                                ProductResp skuBean = exhibitionDetailResp.sku4Display.get(i);
                                // Each product's position is set to its index in sku4Display, so
                                // the third product gets 2. This writes to the response's own
                                // product objects.
                                skuBean.position = i;
                                skudata.add(skuBean);
                            }
                            list.addAll(skudata);
                        }

                        ExhibitionDetailAdapterItem end = new ExhibitionDetailAdapterItem();
                        // A type 7 row always closes the list.
                        end.type = 7;
                        list.add(end);

                        // Rows are pushed first; showDetail then stores the response that the
                        // activity's click handlers and messages read.
                        getView().setList(list);
                        getView().showDetail(exhibitionDetailResp);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        // The failure text is toasted whether or not the view is still bound.
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }


    public void addToCart(final CartRequest request) {

        // 埋点
        ZhugeTracker tracker = ZhugeTracker.create(null);
        // Tracking happens before the submit, so an event is recorded even when the cart call then
        // fails.
        AddToCartEvent event = new AddToCartEvent(request.product);
        event.setSource(PageName.DISPLAY_TASK_DETAILS_PAGE.label);
        event.setGuide("正常加购");
        event.setClickPosition("详情页外");
        tracker.setEventParams(event);
        tracker.track();

        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) {
                    return;
                }
                // The product's cart animation is stopped before branching, so both failure paths
                // clear it.
                getView().stopCartAnim(request.product);
                // Only this one error type opens the cart dialog instead of a toast; an empty or
                // different type falls through to the toast.
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                    getView().toCart();
                    return;
                }

                AppUtils.showBottomToast(failure.detail);
            }

            @Override
            public void onSuccess(CartResponse cartResponse) {
                if (!isViewBind()) {
                    return;
                }
                getView().stopCartAnim(request.product);
                if (cartResponse == null) {
                    return;
                }
                // With showType 0 nothing more is shown; otherwise a dialog appears only when
                // showTips is non-empty.
                if (cartResponse.showType == 0) {
                    return;
                }

                if (!TextUtils.isEmpty(cartResponse.showTips)) {
                    getView().showDlgTip(cartResponse.showTips);
                }
            }
        });
    }


}
