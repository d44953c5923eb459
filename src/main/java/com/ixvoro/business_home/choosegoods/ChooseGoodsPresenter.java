/*
 * Loads and submits data for an online goods-selection page through a bound ChooseGoodsView. Each
 * request shows loading and sends a parameter map to the default network service through
 * RxRequest.subscribeIoMain. Both callbacks of every request call hideLoading first. Results reach
 * the view through separate methods for the list, the detail, the empty states and the upload
 * outcome, with null or empty payloads mapped to empty-state calls or null arguments. On failure
 * the view is asked to retry, to show empty tips or to show a refresh dialog, depending on the
 * request.
 */
package com.ixvoro.business_home.choosegoods;

import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OnlineSelectedResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionDetailResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionUploadResponse;

import java.util.HashMap;
import java.util.List;

public class ChooseGoodsPresenter extends BasePresenter<ChooseGoodsView> {
    /**
     * Calls the view's setup only when a view is bound.
     */
    public void initPage(){
        if (!isViewBind()) {
            return;
        }
        getView().initByPresenter();
    }

    public void loadChooseList(long onlineSelectionId){
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("onlineSelectionId",onlineSelectionId);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getOnlineSelectedList(params))
                .subscribe(new NetworkSubscriber<List<OnlineSelectedResponse>, NetworkFailure>() {
                    @Override
                    public void onSuccess(List<OnlineSelectedResponse> onlineSelectedResponses) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // Null and an empty list both reach the view as null, so
                        // responseForChooseList never receives an empty list.
                        if (onlineSelectedResponses != null) {
                            if (onlineSelectedResponses.size() != 0) {
                                getView().responseForChooseList(onlineSelectedResponses);
                            } else {
                                getView().responseForChooseList(null);
                            }
                        }else {
                            getView().responseForChooseList(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        // The toast and the error log run before the binding check, so they happen
                        // even when no view is bound; only the retry request needs a view.
                        AppUtils.showBottomToast(networkFailure.detail);
                        AppLogger.logError("请求选品列表错误："+ networkFailure.detail);
                        if (!isViewBind()) {
                            return;
                        }
                        getView().retryRequestForChooseList();
                    }
                });
    }

    /**
     * This request sends the id under the key selectionId, while the other requests use
     * onlineSelectionId.
     */
    public void loadSelectionDetail(long selectionId){
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("selectionId",selectionId);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getOnlineSelectionDetail(params))
                .subscribe(new NetworkSubscriber<OnlineSelectionDetailResponse, NetworkFailure>() {
                    @Override
                    public void onSuccess(OnlineSelectionDetailResponse detailResponse) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // showLoadTips runs for every successful response, a null one included,
                        // before the content branches.
                        getView().showLoadTips();
                        if (detailResponse != null) {
                            // Title images and the goods list are handled independently, so images
                            // can show while the goods area shows its empty state.
                            if (!AppUtils.isListEmpty(detailResponse.getImageGroupList()))
                                getView().showTitleImage(detailResponse.getImageGroupList());

                            if (!AppUtils.isListEmpty(detailResponse.getSkuList()))
                                getView().showChooseGoodsView(detailResponse);
                            else {
                                getView().showEmptyChooseGoodsView();
                            }
                        }else {
                            getView().showEmptyChooseGoodsView();
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // A status of "-2" suppresses the toast, and a null status compares
                        // unequal, so it still shows one. Every failure ends in showEmptyTips.
                        if (!("-2".equals(networkFailure.status))) {
                            AppUtils.showBottomToast(networkFailure.detail);
                        }
                        getView().showEmptyTips();
                    }
                });
    }

    /**
     * Sends one item's choice: cardId goes out as onlineSelectionId, chooseId as
     * selectSkuRelationId, status as isWant and releaseFlag as isSell, together with sortIndex.
     */
    public void uploadChoose(long cardId, long chooseId,int sortIndex, int status, int releaseFlag){
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("onlineSelectionId",cardId);
        params.put("selectSkuRelationId",chooseId);
        params.put("isWant",status);
        params.put("isSell",releaseFlag);
        params.put("sortIndex",sortIndex);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadOnlineSelection(params))
                .subscribe(new NetworkSubscriber<OnlineSelectionUploadResponse, NetworkFailure>() {
                    @Override
                    public void onSuccess(OnlineSelectionUploadResponse uploadResponse) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        if (uploadResponse != null) {
                            // The view gets true only when isFinish equals 1; any other value,
                            // such as 0 or 2, gives false.
                            getView().responseForUploadChoose(uploadResponse.getIsFinish() == 1);
                        } else {
                            // A null response is not passed to the view; the user sees only a
                            // toast, and the error is logged.
                            AppUtils.showBottomToast("提交异常，请返回重试");
                            AppLogger.logError("提交选品错误：resp为null");
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        AppLogger.logError("提交选品错误：" + networkFailure.detail);
                        // The failure detail becomes the dialog message instead of a toast.
                        getView().showRefreshDialog(networkFailure.detail);
                    }
                });

    }

}
