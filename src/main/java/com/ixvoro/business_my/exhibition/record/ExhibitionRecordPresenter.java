/*
 * Loads one page of reward claim records for ExhibitionRecordView and hands either the result or
 * the failure back to it. Each call sends the page size and page number as request fields. A
 * loading indicator is shown until the response arrives.
 */
package com.ixvoro.business_my.exhibition.record;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.ExhibitionRecordListResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;
import java.util.Map;

public class ExhibitionRecordPresenter extends BasePresenter<ExhibitionRecordView> {

    /**
     * Does nothing when no view is bound. hideLoading runs in both callbacks before the bind
     * check, so the indicator is dismissed even if the view has gone away. A failure toast with
     * the error detail is also shown in that case.
     */
    public void loadRecords(int size, int pageNumber) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> field = new HashMap<>();
        field.put("objectsPerPage", size);//每页显示的条数
        field.put("pageNumber", pageNumber);//当前页数

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryExhibitionRecordList(field))
                .subscribe(new NetworkSubscriber<ExhibitionRecordListResp, NetworkFailure>() {

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                        if (!isViewBind()) {
                            return;
                        }
                        getView().loadFail();
                    }

                    @Override
                    public void onSuccess(ExhibitionRecordListResp resp) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        getView().showRecords(resp);
                    }
                });
    }
}
