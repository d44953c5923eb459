/*
 * Loads one page of either the current or the historical exhibition list and passes the result to
 * the bound view. Both requests share one subscriber, which hides the loading state first and then
 * shows the list or reports the failure.
 */
package com.ixvoro.business_my.exhibition;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.ExhibitionListResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ExhibitionListPresenter extends BasePresenter<ExhibitionListView> {

    /**
     * Shared by both request types, so a response from either list lands in the same view
     * callback.
     */
    private NetworkSubscriber subscriber = new NetworkSubscriber<ExhibitionListResp, NetworkFailure>() {
        @Override
        public void onSuccess(ExhibitionListResp response) {
            // Loading is hidden before the bind check, so it is cleared even when the view has
            // gone.
            hideLoading();

            if (!isViewBind()) {
                return;
            }

            if (response == null) {
                return;
            }

            getView().showExhibitions(response.list);
        }

        @Override
        public void onFailure(NetworkFailure error) {
            hideLoading();

            // The toast is shown even if no view is bound.
            AppUtils.showBottomToast(error.detail);

            if (!isViewBind()) {
                return;
            }

            getView().loadFail();
        }
    };

    /**
     * type 1 requests the current list and type 2 requests the history; the paging values go into
     * the request map unchanged.
     */
    public void loadExhibitions(int pageSize, int pageNo, int type) {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("objectsPerPage", pageSize);
        map.put("pageNumber", pageNo);
        map.put("version", 2);

        if (type == 1) {
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                    .getExhibitionList(map)).subscribe(subscriber);
        } else if (type == 2) {
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                    .getExhibitionHistoryList(map)).subscribe(subscriber);
        }

    }
}
