/*
 * Handles the two exits from the password-success page, each routing through the shared activity
 * stack to another screen.
 */
package com.ixvoro.business_my.wallet.modify_psd.success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class ModifyPsdSuccessPresenter extends BasePresenter<Object> {

    public void goToBalance() {
        ActivityStack.getInstance().navigateToRoute("/my/wallet/balance", null, true);
    }

    /**
     * The "SelectedTab" value of 0 asks the main page to open on its first tab.
     */
    public void onToPageHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }
}
