/*
 * Result page shown after a successful trade-password reset. It fills BaseResultPageActivity with
 * a fixed image, toolbar title, messages and two buttons, and hands their navigation to
 * ForgetPsdSuccessPresenter.
 */
package com.ixvoro.business_my.wallet.forget_psd.success;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

@Route(path = "/my/wallet/forget_psd/success")
public class ForgetPsdSuccessActivity extends BaseResultPageActivity<Object, ForgetPsdSuccessPresenter> {

    @Override
    public int getIvResult() {
        return DrawableResources2.wallet_trade_password;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back key is ignored below and hasBackIv returns false, so these buttons are what
        // this class sets up for leaving the page: right to the wallet balance, left to home.
        showBtnRight("返回账户信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToBalance();
            }
        });
        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onToPageHome();
            }
        });

        showTvResult("已成功重设交易密码");

        showTvResultTip(Color.parseColor("#999999"), "请牢记您的新密码");
    }

    @Override
    protected ForgetPsdSuccessPresenter createPresenter() {
        return new ForgetPsdSuccessPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "忘记交易密码";
    }

    /**
     * Empty and without super, so the back key does nothing on this page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean hasBackIv() {
        return false;
    }
}
