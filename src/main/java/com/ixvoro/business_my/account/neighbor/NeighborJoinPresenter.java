/*
 * Loads the promotional image for the join page and opens the enrollment page on request.
 * loadPropaganda asks for the image resource with a fixed image code. The call runs on an I/O
 * thread and its result comes back on the main thread, where a non-empty URL is handed to the
 * view. openEnroll only routes to the enrollment path.
 */
package com.ixvoro.business_my.account.neighbor;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;

import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.HashMap;

/**
 * {@link NeighborJoinActivity} 邻里加盟宣传.
 */
public class NeighborJoinPresenter extends BasePresenter<NeighborJoinView> {

    public void loadPropaganda() {
        // Without a bound view there is nobody to show the loading state or the image, so nothing
        // is requested.
        if (!isViewBind()) {
            return;
        }

        showLoading();

        HashMap<String, Object> param = new HashMap<>();
        param.put("imageCode", "APPLINLIJM");
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(param))
                .subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ImageResResp response) {
                        // Loading is hidden before the bind check, so it ends on every success
                        // path.
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }

                        // A null response or an empty URL leaves the image blank without any
                        // message.
                        if (response != null && !TextUtils.isEmpty(response.resourceImageUrl)) {
                            getView().showPropaganda(response.resourceImageUrl);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        // Failures only toast failure.detail and need no view.
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    public void openEnroll() {
        ActivityStack.getInstance().navigate("/my/account/enroll", null);
    }
}
