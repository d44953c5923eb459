/*
 * Leaves the success page by opening the main page and then the login page with a "refreshPhone"
 * bundle entry.
 */
package com.ixvoro.business_my.account.replace_phone.success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 更改手机号成功Presenter
 */
public class ReplacePhoneSuccessPresenter extends BasePresenter<Object> {

    public void goToLogin() {
        // The main page is opened first, so login opens after it.
        ActivityStack.getInstance().openPage("/app/main",true);
        Bundle bundle = new Bundle();
        bundle.putString("refreshPhone","");
        ActivityStack.getInstance().openPageWithBundle("/login/login",bundle,true);
    }
}
