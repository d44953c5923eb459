/*
 * Result page shown after a withdraw request is accepted, registered under the route that the
 * withdraw presenter opens. It fills the base result page with an icon, title, result text and a
 * grey tip, and offers two buttons that hand off to the presenter for home or balance. Back is
 * disabled: there is no back icon and onBackPressed does nothing, so the user leaves through the
 * buttons.
 */
package com.ixvoro.business_my.wallet.withdraw.success;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyDrawables;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

@Route(path = "/my/wallet/withdraw/success")
public class WithDrawSuccessActivity extends BaseResultPageActivity<Object, WithDrawSuccessPresenter> {

    @Override
    public int getIvResult() {
        return BusinessMyDrawables.wallet_withdraw_success;
    }

    @Override
    public String getToolbarTitle() {
        return "提现";
    }

    /**
     * The withdraw presenter opens this page with a null bundle, so there is nothing to read.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public boolean hasBackIv() {
        return false;
    }

    /**
     * The empty body replaces the default back handling, so the system back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBtnLeft("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openHome();
            }
        });
        showBtnRight("查看余额信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openBalance();
            }
        });
        showTvResult("提现申请提交成功");
        // The tip colour is parsed from a hex string into a grey.
        showTvResultTip(Color.parseColor("#999999"), "提现金额会在3-5个工作日内到达您绑定的银行卡账户，请注意查收");
    }

    @Override
    protected WithDrawSuccessPresenter createPresenter() {
        return new WithDrawSuccessPresenter();
    }
}
