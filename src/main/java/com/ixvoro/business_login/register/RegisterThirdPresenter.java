/*
 * Presenter for the final registration screen. init builds the view only if one is bound. enter
 * resets the page stack to welcome and opens login with the saved phone under
 * "refreshFromRegister". callCustomerService hands a dialling intent to the view.
 */
package com.ixvoro.business_login.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import app.settings.AppSettings;

public class RegisterThirdPresenter extends BasePresenter<RegisterThirdView> {
    public void init() {
        if (!isViewBind()) {
            return;
        }

        getView().initView();
    }

    public void enter() {
        Bundle bundles = new Bundle();
        bundles.putString("refreshFromRegister", AppSettings.getInstance().getUserPhone());
        ActivityStack.getInstance().popToRoute("/launcher/welcome", false);
        ActivityStack.getInstance().navigateToRoute("/login/login", bundles, true);
    }

    public void callCustomerService() {
        // ACTION_CALL dials the number directly, which is why the activity guards this call with a
        // CALL_PHONE permission check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().call(intent);
    }
}
