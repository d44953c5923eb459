/*
 * Result screen shown after the phone change succeeds. It sets the result image, title, message
 * and a "go to login" button on BaseResultPageActivity, and removes every way back. Leaving the
 * screen is only possible through ReplacePhoneSuccessPresenter.goToLogin.
 */
package com.ixvoro.business_my.account.replace_phone.success;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

/**
 * 更改手机成功界面
 */
@Route(path = "/my/account/replace_phone/success")
public class ReplacePhoneSuccessActivity extends BaseResultPageActivity<Object,ReplacePhoneSuccessPresenter> {

    @Override
    public int getIvResult() {
        return DrawableResources2.change_phone_success;
    }

    @Override
    protected ReplacePhoneSuccessPresenter createPresenter() {
        return new ReplacePhoneSuccessPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right button is the only exit, since back navigation is disabled below.
        showBtnRight("去登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToLogin();
            }
        });
        showTvResult("更换手机号码成功");
        showTvResultTip(Color.parseColor("#999999"),"请使用新的手机号登录店加");
    }

    @Override
    public boolean hasBackIv() {
        // No back icon is shown, so the toolbar offers no route back to the change form.
        return false;
    }

    /**
     * The back key is swallowed, so the user cannot return to the step whose session data was
     * cleared.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    public String getToolbarTitle() {
        return "更换手机号";
    }
}
