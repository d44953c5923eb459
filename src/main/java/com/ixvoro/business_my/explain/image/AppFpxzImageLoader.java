/*
 * Asks the default service for the image resource registered under the code APPFPXZ and passes the
 * result to the abstract onUrlReady. A response with a URL passes it through. A null response, an
 * empty URL or a network failure is passed on as an empty string, so implementers get one kind of
 * callback and must read empty as no image.
 */
package com.ixvoro.business_my.explain.image;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;

/**
 * 功能介绍 图片加载
 */
public abstract class AppFpxzImageLoader implements ExplainImageLoader {

    @Override
    public void load() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageCode", "APPFPXZ");
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(params)).subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageResResp resp) {
                if (resp != null && !TextUtils.isEmpty(resp.resourceImageUrl)){
                    onUrlReady(resp.resourceImageUrl);
                } else {
                    onUrlReady("");
                }
            }

            @Override
            public void onFailure(NetworkFailure exception) {
                onUrlReady("");
            }
        });
    }

    public abstract void onUrlReady(String url);

}
