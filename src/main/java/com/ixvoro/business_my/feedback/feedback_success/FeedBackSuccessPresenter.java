/*
 * Navigates from the success page to the main route with tab 0 selected, passing the bundle and
 * true to navigateToRoute.
 */
package com.ixvoro.business_my.feedback.feedback_success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 功能介绍 提交反馈意见成功的Presenter
 */
public class FeedBackSuccessPresenter extends BasePresenter<Object>{

    /**
     * 跳转到主页
     */
    public void onToPageHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }
}
