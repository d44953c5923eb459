/*
 * Runs the feedback page's logic against the FeedBackView interface: it checks whether a comment
 * exists, validates and posts the comment, and closes the page. submit passes three guards in
 * order: the view is bound, the button is enabled, and there is no emoji. It then shows loading
 * and sends the comment as the message parameter. Success navigates to the success route; failure
 * shows the server's detail text.
 */
package com.ixvoro.business_my.feedback;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

/**
 * 功能介绍 意见反馈的Presenter
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    /**
     * 当EditText中实时输入中后，检查输入内容是否为空
     */
    public boolean hasComment(){
        // Needs a bound view, since getView is used here without the isViewBind check that submit
        // makes.
        return !TextUtils.isEmpty(getView().getComment());
    }

    /**
     * 提交请求
     */
    public void submit() {
        if (!isViewBind()) {
            return;
        }

        if (!getView().isSubmitEnabled()) {
            return;
        }

        String message = getView().getComment();
        if (AppUtils.containsEmoji(message)) {
            AppUtils.showBottomToast("意见不能包含特殊字符");
            return;
        }

        // Both the success and the failure callback call hideLoading to end this state.
        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("message", message);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().submitFeedback(params)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();

                // 跳转到提交反馈意见成功的界面
                ActivityStack.getInstance().navigateToRoute("/my/feedback/feedback_success", null, false);
            }

            @Override
            public void onFailure(NetworkFailure exception) {
                hideLoading();

                // 继续显示反馈意见的界面
                AppUtils.showBottomToast(exception.detail);
            }
        });

    }

    /**
     * 当点击Toolbar左侧返回键时，结束当前页面Page
     */
    public void onDestroyPage(){
        ActivityStack.getInstance().finishTop();
    }

}
