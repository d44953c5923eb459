/*
 * Drives the modify-return-reason screen. It loads the order's return review, keeps a
 * ModifyReturnReasonReq holding the order identifiers and the chosen reason, and submits it. init
 * must run first, because it creates that request, which getReview, submit and updateReason all
 * write into. Submitting takes one of two paths: with local images it first uploads them and
 * merges the returned URLs after the already-online ones; otherwise it sends the online URLs
 * directly. On success both paths close the screen and open the success page with the order code
 * and the server's returnCode.
 */
package com.ixvoro.business_my.order.returns.modify;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ModifyReturnReasonReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ReturnOrderReviewResp;
import com.ixvoro.reslibrary.resp.ReturnReasonResp;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class ModifyReturnReasonPresenter extends BasePresenter<ModifyReturnView> {


    /**
     * The request under construction. It is created in init, filled from getReview's response,
     * updated by updateReason, and completed with images and description in submit.
     */
    private ModifyReturnReasonReq mReq;

    public void getReview(String orderCode){
        // Each public entry point returns early while no view is bound.
        if (!isViewBind()) return;
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderCode",orderCode);;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getReturnOrderReview(params))
                .subscribe(new NetworkSubscriber<ReturnOrderReviewResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        AppUtils.showBottomToast(networkFailure.detail);
                    }

                    @Override
                    public void onSuccess(ReturnOrderReviewResp data) {
                        hideLoading();
                        // Loading is hidden before the view check, so the indicator is cleared
                        // even if the screen is gone. A null body leaves the screen empty.
                        if(!isViewBind()) return;
                        if(data != null){
                            // Copies the identifiers and current reason that the modify call
                            // needs. mReq must already exist here, which holds when init ran
                            // before the fetch.
                            mReq.orderCode = data.orderCode;
                            mReq.orderReturnId = data.orderReturnId;
                            mReq.version = data.version;
                            mReq.reason = data.reason;
                            getView().display(data);
                        }
                    }
                });
    }

    public void init() {
        if (!isViewBind()) return;
        getView().initView();
        mReq = new ModifyReturnReasonReq();
    }

    public void submit() {
        if (!isViewBind()) return;
        showLoading();

        // Only local files need uploading. A null or empty list takes the direct branch below.
        List<String> localImgs = getView().getLocalImgs();
        if(!AppUtils.isListEmpty(localImgs)){
            // LinkedHashMap keeps the parts in the same order as the local path list.
            LinkedHashMap map = new LinkedHashMap<>();
            for(String filePath : localImgs){
                File file = new File(filePath);
                // Paths whose file no longer exists are skipped. If none exist, the upload still
                // goes out with an empty map.
                if(file.exists()){
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                    // The key carries the file name into the multipart part header. For example,
                    // photo.jpg gives part name file with filename photo.jpg. Two files with the
                    // same name produce the same key, so the later one replaces the earlier.
                    map.put("file\";filename=\"" + file.getName(),body);
                }
            }
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadImages(map))
                    .subscribe(new NetworkSubscriber<UpLoadImageResp, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure networkFailure) {
                            hideLoading();
                            AppUtils.showBottomToast(networkFailure.detail);
                        }

                        @Override
                        public void onSuccess(UpLoadImageResp data) {
                            if(!isViewBind()) return;
                            if(data != null){
                                // Already-online URLs come first, followed by the newly uploaded
                                // ones. For example, [u1] plus uploaded [u2, u3] gives [u1, u2,
                                // u3].
                                mReq.reasonImage = getView().getOnlineImgs();
                                mReq.reasonImage.addAll(data.imageUrls);
                                mReq.reasonDesc = getView().getReasonDesc();
                                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().modifyReturnReason(mReq))
                                        .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                            @Override
                                            public void onFailure(NetworkFailure networkFailure) {
                                                hideLoading();
                                                AppUtils.showBottomToast(networkFailure.detail);
                                            }

                                            @Override
                                            public void onSuccess(ResponseBody data) {
                                                hideLoading();
                                                // The screen closes before the body is parsed. If
                                                // reading or parsing throws, the exception is only
                                                // printed and the success page does not open.
                                                ActivityStack.getInstance().finishTop();
                                                try {
                                                    String jsonStr = data.string();
                                                    JSONObject obj = new JSONObject(jsonStr);
                                                    // returnCode is read from the raw JSON because this
                                                    // call's response is taken as an untyped
                                                    // ResponseBody.
                                                    String returnCode = obj.optString("returnCode");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("orderCode",mReq.orderCode);
                                                    bundle.putString("returnCode",returnCode);
                                                    ActivityStack.getInstance().navigateToRoute("/my/return/modifySuccess",bundle,true);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                            }
                        }
                    });
        }else {
            // No local images: the request carries only the URLs the picture view already had,
            // plus the description.
            mReq.reasonImage = getView().getOnlineImgs();
            mReq.reasonDesc = getView().getReasonDesc();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().modifyReturnReason(mReq))
                    .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure networkFailure) {
                            hideLoading();
                            AppUtils.showBottomToast(networkFailure.detail);
                        }

                        @Override
                        public void onSuccess(ResponseBody data) {
                            hideLoading();
                            ActivityStack.getInstance().finishTop();
                            try {
                                String jsonStr = data.string();
                                JSONObject obj = new JSONObject(jsonStr);
                                String returnCode = obj.optString("returnCode");
                                Bundle bundle = new Bundle();
                                bundle.putString("orderCode",mReq.orderCode);
                                bundle.putString("returnCode",returnCode);
                                ActivityStack.getInstance().navigateToRoute("/my/return/modifySuccess",bundle,true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    public void updateReason(String param) {
        if (!isViewBind()) return;
        if(TextUtils.isEmpty(param)) return;
        // Parses the reason JSON but stores only its reason id in mReq. It then passes the
        // unchanged JSON to the view, so the adapter can show the reason text. The mReq check
        // covers a message that arrives before init.
        ReturnReasonResp resp = GsonUtils.fromJson(param,ReturnReasonResp.class);
        if(mReq != null){
            mReq.reason = resp.reason;
        }
        getView().updateReasonStr(param);
    }
}
