/*
 * Handles the navigation screen's actions: it opens the register or login route and implements
 * press-Back-twice-to-exit.
 */
package com.ixvoro.business_login.navigation;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.AppUtils;
import app.settings.AppSettings;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class NavigationPresenter extends BasePresenter<NavigationView> {
    private long lastBackPressTime = 0;

    public void toRegister() {
        ActivityStack.getInstance().navigate("/login/register/pre", null);
    }

    public void enter() {
        Bundle bundle = null;
        // The login page gets a refreshPhone key, with an empty value, only when a user phone is
        // stored; otherwise the bundle stays null.
        if(!TextUtils.isEmpty(AppSettings.getInstance().getUserPhone())){
            bundle = new Bundle();
            bundle.putString("refreshPhone", "");
        }
        ActivityStack.getInstance().navigate("/login/login", bundle);
    }

    public void exit() {
        long beforeTime = lastBackPressTime;
        long nowTime = System.currentTimeMillis();
        // More than 2000 ms since the stored press counts as a first press. For example, a press
        // at 10000 ms after one at 0 shows the toast and stores 10000; another press at 11500 (a
        // gap of 1500) finishes all activities and ends the process.
        if (nowTime - beforeTime > 2 * 1000) {
            lastBackPressTime = nowTime;
            AppUtils.showBottomToast("再点击一次退出应用");
        } else {
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
    }

    /**
     * 初始化
     */
    public void init() {
        if (!isViewBind()) return;
        getView().initListeners();
    }
}
