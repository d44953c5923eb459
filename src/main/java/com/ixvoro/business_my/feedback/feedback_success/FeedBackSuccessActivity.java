/*
 * Result page shown after feedback is sent. It fills BaseResultPageActivity with an image, a
 * message, a toolbar title and a right-hand button. The button is the only way out it sets up: it
 * asks the presenter to go home, the back arrow is hidden, and system back is ignored.
 */
package com.ixvoro.business_my.feedback.feedback_success;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

/**
 * 功能介绍 意见反馈成功的界面
 */
@Route(path = "/my/feedback/feedback_success")
public class FeedBackSuccessActivity extends BaseResultPageActivity<Object, FeedBackSuccessPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBtnRight("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onToPageHome();
            }
        });
        showTvResult("您的意见提交成功，深表感谢！");
    }

    /**
     * Empty and without super, so system back does nothing on this page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getIvResult() {
        return DrawableResources2.suggestion_success;
    }

    @Override
    protected FeedBackSuccessPresenter createPresenter() {
        return new FeedBackSuccessPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    public String getToolbarTitle() {
        return "提交意见反馈";
    }

    @Override
    public boolean hasBackIv() {
        return false;
    }

}
