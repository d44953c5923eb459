/*
 * Navigation for the two buttons of the reset-success page, both through
 * ActivityStack.navigateToRoute with true as the last argument.
 */
package com.ixvoro.business_my.wallet.forget_psd.success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class ForgetPsdSuccessPresenter extends BasePresenter<Object> {
    /**
     * 返回账户信息
     */
    public void goToBalance() {
        ActivityStack.getInstance().navigateToRoute("/my/wallet/balance", null, true);

    }

    /**
     * 返回首页
     */
    public void onToPageHome() {
        Bundle bundle = new Bundle();
        // Passes 0 under SelectedTab for the main route to read.
        bundle.putInt("SelectedTab", 0);

        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }
}
