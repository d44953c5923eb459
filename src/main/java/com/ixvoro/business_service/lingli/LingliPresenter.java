/*
 * Fetches the guide image URL for key "APPXHICON" through ImageUrlLoader and passes a non-empty
 * result to the view's showGuideImage. Loading is shown before the request and hidden in both
 * callbacks, and failures show their text as a toast.
 */
package com.ixvoro.business_service.lingli;

import android.text.TextUtils;

import app.util.AppUtils;

import com.ixvoro.msgbus.business.image.ImageUrlListener;
import com.ixvoro.msgbus.business.image.ImageUrlLoader;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class LingliPresenter extends BasePresenter<LingliView> {
    public void loadIcon() {
        showLoading();
        ImageUrlLoader imageUrlLoader = ImageUrlLoader.of("APPXHICON");
        imageUrlLoader.setCallback(new ImageUrlListener() {
            @Override
            public void onFailure(String resp) {
                hideLoading();
                AppUtils.showBottomToast(resp);
            }

            @Override
            public void onSuccess(String url) {
                hideLoading();
                // An empty or null URL only hides loading and leaves the image unchanged.
                if (!TextUtils.isEmpty(url)) {
                    getView().showGuideImage(url);
                }
            }
        });
        // The callback is set before load is called, so the result has a listener to reach.
        imageUrlLoader.load();
    }
}
