/*
 * Requests the explain image URL from the default service, with no parameters, and passes
 * resp.imageUrl to the abstract onUrlReady. A null response, an empty URL and a network failure
 * are each reported as an empty string, so implementers treat empty as no image.
 */
package com.ixvoro.business_my.explain.image;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import com.ixvoro.reslibrary.resp.ImageUrlResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

/**
 * 功能介绍 图片加载
 */
public abstract class ExplainImageUrlLoader implements ExplainImageLoader {

    @Override
    public void load() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getExplainImageUrl()).subscribe(new NetworkSubscriber<ImageUrlResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageUrlResp resp) {
                if (resp != null && !TextUtils.isEmpty(resp.imageUrl)){
                    onUrlReady(resp.imageUrl);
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
