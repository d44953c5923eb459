/*
 * Chooses the title and picture source for the explanation screen by channel name. showChannel
 * shows a loading state, sets the title, and starts a loader subclass; its onUrlReady hides
 * loading and pushes the result to the view if the view is still bound. The cumulative channel
 * shows the value stored by setImageUrl as a GIF. Unknown channels only hide loading again.
 */
package com.ixvoro.business_my.explain;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.text.TextUtils;

import com.ixvoro.business_my.explain.image.AppFpxzImageLoader;
import com.ixvoro.business_my.explain.image.DjBankImageLoader;
import com.ixvoro.business_my.explain.image.EmptyExplainImageLoader;
import com.ixvoro.business_my.explain.image.ExplainImageUrlAltLoader;
import com.ixvoro.business_my.explain.image.ExplainImageUrlLoader;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class ExplainPresenter extends BasePresenter<ExplainView> {

    private String channel;

    public void showChannel(String channel) {
        // An empty or null channel, or no bound view, returns before showLoading, so no loading
        // state is left open.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (!isViewBind()) {
            return;
        }
        showLoading();
        switch (channel) {
            case "Help_Center":
                getView().showTitle("帮助中心");
                // Only the help-center channel reports an analytics event, carrying its title.
                ZhugeTracker zhugeTracker = ZhugeTracker.create(null);
                zhugeTracker.setEventParams(new PlainTitleEvent("帮助中心"));
                zhugeTracker.track();
                ExplainLoader.create(new ExplainImageUrlAltLoader() {
                    @Override
                    public void onUrlReady(String url) {
                        hideLoading();
                        // The view may have gone away while the URL was loading, so binding is
                        // checked again. An empty URL hides loading but shows nothing.
                        if (!TextUtils.isEmpty(url) && isViewBind()) {
                            getView().showImage(url);
                        }
                    }
                }).execute();
                break;
            case "accumulat_points_explain":
                //积分说明
                getView().showTitle("积分说明");
                ExplainLoader.create(new ExplainImageUrlLoader() {
                    @Override
                    public void onUrlReady(String url) {
                        hideLoading();
                        if (!TextUtils.isEmpty(url) && isViewBind()) {
                            getView().showImage(url);
                        }
                    }
                }).execute();
                break;
            case "invoice_notice":
                getView().showTitle("发票须知");
                ExplainLoader.create(new AppFpxzImageLoader() {
                    @Override
                    public void onUrlReady(String url) {
                        hideLoading();
                        if (!TextUtils.isEmpty(url) && isViewBind()) {
                            getView().showImage(url);
                        }
                    }
                }).execute();
                break;
            case "edit_bank_special":
                getView().showTitle("银行卡特别说明");
                ExplainLoader.create(new DjBankImageLoader() {
                    @Override
                    public void onUrlReady(String url) {
                        hideLoading();
                        if (!TextUtils.isEmpty(url) && isViewBind()) {
                            getView().showImage(url);
                        }
                    }
                }).execute();
                break;
            case "cumulative":
                getView().showTitle("详细规则");
                ExplainLoader.create(new EmptyExplainImageLoader() {
                    @Override
                    public void onUrlReady(String url) {
                        hideLoading();
                        if (isViewBind()) {
                            // The url argument is not used here. The GIF path is the channel field
                            // set by setImageUrl, which ExplainActivity fills from the imgUrl
                            // extra before it calls showChannel.
                            getView().showGif(ExplainPresenter.this.channel);
                        }
                    }
                }).execute();
                break;
            default:
                // Loading was already shown above, so it is hidden at once and no title is set.
                hideLoading();
                break;
        }


    }

    /**
     * The value stored here is the GIF path used by the cumulative branch, so it must be set
     * before showChannel.
     */
    public void setImageUrl(String channel) {
        this.channel = channel;
    }

    /**
     * Finishes whatever activity is on top of the activity stack.
     */
    public void goBack() {
        ActivityStack.getInstance().finishTop();
    }
}
