/*
 * Requests the brand museum for an id on an IO thread and handles the result on the main thread,
 * turning it into the list BrandListView displays. The loading indicator is shown before the
 * request and hidden on both success and failure. View calls on success happen only while a view
 * is still bound.
 */
package com.ixvoro.business_home.brand;

import android.text.TextUtils;
import android.view.View;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.BrandMuseumResp;
import com.ixvoro.reslibrary.resp.BrandSmallResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandListPresenter extends BasePresenter<BrandListView> {
    public void onDestroyPage() {
        // Closes whichever activity is on top of the stack, which is this page when it is in
        // front.
        ActivityStack.getInstance().finishTop();
    }

    public void loadBrands(long id) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The area id is sent as the only request parameter, under the key "id".
        map.put("id", id);
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().getBrandMuseum(map))
                .subscribe(new NetworkSubscriber<BrandMuseumResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(BrandMuseumResp brandMuseumResp) {
                        hideLoading();
                        // Results that arrive after the view is unbound are dropped without
                        // touching it.
                        if (!isViewBind()) {
                            return;
                        }
                        // A null response or a putWay of 0 shows the empty layout, hides the list
                        // and skips setData entirely.
                        if (brandMuseumResp == null || brandMuseumResp.putWay == 0) {
                            getView().setEmptyVisibility(View.VISIBLE);
                            getView().setListVisibility(View.GONE);
                            return;
                        } else {
                            getView().setEmptyVisibility(View.GONE);
                            getView().setListVisibility(View.VISIBLE);
                        }
                        // A null or empty brandList leaves the list visible but does not call
                        // setData, so the adapter keeps its earlier data.
                        if (brandMuseumResp.brandList != null && !brandMuseumResp.brandList.isEmpty()) {
                            List<BrandSmallResp> smallList = new ArrayList<>();
                            for (int i = 0; i < brandMuseumResp.brandList.size(); i++) {
                                BrandSmallResp brand = brandMuseumResp.brandList.get(i);
                                if (!TextUtils.isEmpty(brand.appBanner)) {
                                    // index is the 1-based position in the full response, counting
                                    // skipped items; if item 0 has no banner, items 1 and 2 get
                                    // index 2 and 3.
                                    brand.index = i + 1;
                                    smallList.add(brand);
                                }
                            }
                            getView().setData(smallList);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        // Failures only show the detail text as a toast and leave list and empty
                        // visibility unchanged.
                        AppUtils.showBottomToast(networkFailure.detail);
                    }
                });
    }
}
