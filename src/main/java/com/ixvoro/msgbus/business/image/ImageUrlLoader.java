/*
 * Resolves an image code to an image URL with one network request and reports the result to a
 * listener. Callers chain of(code), then setCallback(listener), then load(). load sends the code
 * as the only request parameter and passes on either the response URL or the failure detail.
 */
package com.ixvoro.msgbus.business.image;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;

import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;

public class ImageUrlLoader {

    private String imageCode;
    /**
     * This is read before the request is sent and again when the response arrives, so replacing it
     * after load() changes who gets notified.
     */
    private ImageUrlListener callback;

    private ImageUrlLoader(String imageCode) {
        this.imageCode = imageCode;
    }

    public static ImageUrlLoader of(String imageCode) {
        return new ImageUrlLoader(imageCode);
    }

    public ImageUrlLoader setCallback(ImageUrlListener callback) {
        this.callback = callback;
        return this;
    }

    public void load() {
        // With an empty code or no listener, no request is sent and no callback fires, so the
        // caller hears nothing.
        if (TextUtils.isEmpty(imageCode) || callback == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageCode", imageCode);
        RxRequest.create(ServiceManager.getDefaultInstance().getDefaultService().getImageResource(params)).subscribe(new NetworkSubscriber<ImageResResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageResResp response) {
                if(callback!=null){
                    callback.onSuccess(response.resourceImageUrl);
                }
            }
            @Override
            public void onFailure(NetworkFailure failure) {
                if(callback!=null){
                    callback.onFailure(failure.detail);
                }
            }
        });
    }
}
