/*
 * Navigation targets for the success page's two buttons; both go through navigateToRoute with true
 * as the third argument.
 */
package com.ixvoro.business_my.wallet.withdraw.success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class WithDrawSuccessPresenter extends BasePresenter<Object> {

    public void openBalance() {
        ActivityStack.getInstance().navigateToRoute("/my/wallet/balance", null, true);
    }

    public void openHome() {
        Bundle bundle = new Bundle();
        // Passes tab index 0 under "SelectedTab" to the main page.
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }
}
