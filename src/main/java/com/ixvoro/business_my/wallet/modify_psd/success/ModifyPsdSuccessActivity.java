/*
 * Shows the success page after a trade password change, built on a shared result-page base class.
 * onCreate fills in the result text, a grey tip and two buttons, and each button hands its
 * navigation to the presenter. The back icon is turned off and the system back key does nothing,
 * so the user leaves this page through one of the two buttons.
 */
package com.ixvoro.business_my.wallet.modify_psd.success;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

@Route(path = "/my/wallet/modify_psd/success")
public class ModifyPsdSuccessActivity extends BaseResultPageActivity<Object, ModifyPsdSuccessPresenter> {
    /**
     * Returns false so the base page is told not to show a back icon; the two buttons are the way
     * out.
     */
    @Override
    public boolean hasBackIv() {
        return false;
    }

    @Override
    protected ModifyPsdSuccessPresenter createPresenter() {
        return new ModifyPsdSuccessPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "修改交易密码";
    }

    /**
     * The base onCreate runs first, and then the result text and buttons are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        showTvResult("交易密码修改成功");
        showTvResultTip(Color.parseColor("#999999"), "请牢记您的新密码");
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.wallet_trade_password;
    }

    /**
     * The page reads no extras and handles no messages, so both hooks are left empty.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    // Back navigation is disabled on this result page.
    @Override
    public void onBackPressed() {

    }
}
