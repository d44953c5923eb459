/*
 * Sends a reader's comment on one headline to the server. setHeadlineId and submit share one
 * request object, which is created by whichever of them runs first. submit copies the view's text
 * into that request and rejects empty text or text containing emoji with a bottom toast. Otherwise
 * it posts the request on an IO thread and handles the result on the main thread. On success it
 * shows a toast and closes the top page; on failure it shows the server's failure detail.
 */
package com.ixvoro.business_home.headline;

import android.text.TextUtils;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.HeadlineCommentReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

public class HeadlineCommentPresenter extends BasePresenter<HeadlineCommentView> {
    /**
     * Holds the headline id and the comment text. If submit runs before setHeadlineId, the request
     * goes out with the request class's default id.
     */
    private HeadlineCommentReq commentReq;

    public void setHeadlineId(long headlineId) {
        if (null == commentReq) {
            commentReq = new HeadlineCommentReq();
        }
        commentReq.headlineId = headlineId;
    }

    public void init() {
        if (!isViewBind()) {
            return;
        }
        // init view
        getView().initView();
    }

    public void submit() {
        if (null == commentReq) {
            commentReq = new HeadlineCommentReq();
        }
        commentReq.content = getView().getContent();
        if (TextUtils.isEmpty(commentReq.content)) {
            AppUtils.showBottomToast("留言内容为空，请重新输入");
            return;
        }
        if (AppUtils.containsEmoji(commentReq.content)) {
            AppUtils.showBottomToast("留言不能包含特殊字符");
            return;
        }
        // Every path after this point hides the loading indicator in its callback, on both success
        // and failure.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().addHeadlineComment(commentReq))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        HeadlineCommentPresenter.this.hideLoading();
                        AppUtils.showBottomToast(networkFailure.detail);
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        HeadlineCommentPresenter.this.hideLoading();
                        AppLogger.logInfo("自定义Toast：留言成功");
                        // The success toast appears first, and then the top activity on the stack
                        // is finished.
                        AppUtils.showToast("留言成功");
                        // close
                        ActivityStack.getInstance().finishTop();
                    }
                });
    }
}
