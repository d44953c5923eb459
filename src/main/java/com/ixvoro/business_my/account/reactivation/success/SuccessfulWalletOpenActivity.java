/*
 * Success page shown after balance trading is switched back on, reached through its route path. It
 * sets the title, result image and text, and gives two buttons: one back to the main screen's
 * first tab and one to the balance page. Account info is loaded once on creation.
 */
package com.ixvoro.business_my.account.reactivation.success;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/my/account/reactivation/success")
public class SuccessfulWalletOpenActivity extends BaseResultPageActivity<Object, SuccessfulWalletOpenPresenter> {
    @Override
    protected SuccessfulWalletOpenPresenter createPresenter() {
        return new SuccessfulWalletOpenPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "开启余额交易功能";
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.wallet_open_balance_trade_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBtnLeft("返回首页", v -> {
            Bundle bundle = new Bundle();
            // The main screen reads SelectedTab, and 0 picks its first tab.
            bundle.putInt("SelectedTab", 0);
            ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
        });
        showBtnRight("返回账户信息", v -> ActivityStack.getInstance().navigateToRoute(
                "/my/wallet/balance", null, true));

        showTvResult("已成功开启余额交易功能");
        showTvResultTip(Color.parseColor("#999999"),
                "请牢记您的交易密码");

        mPresenter.loadAccountInfo();
    }

    @Override
    protected void onBundleReceive(Bundle extras) {
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    public boolean hasBackIv() {
        // Paired with the empty onBackPressed, this leaves the two buttons as the only way off the
        // page.
        return false;
    }

    /**
     * Overridden without calling super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
