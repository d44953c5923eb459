/*
 * Contract between the login presenter and its screen: the screen takes a PhoneNumberAuthHelper
 * and runs the authorization request, reports the phone, tokens, carrier and agreement checkbox
 * state, and shows errors, tips, loading and the finished state.
 */
package com.ixvoro.business_login.login.view;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public interface LoginView  {

    public void setAuthHelper(PhoneNumberAuthHelper phoneNumberAuth);

    void showError(String error);

    void initEnv(String carrier);

    void initView();
    /**
     * 获取手机号
     */
    String getPhone();

    public void setPhone(String phone);

    public boolean isAgreementChecked();

    public void requestAuth(PhoneNumberAuthHelper phoneNumberAuth);

    public void setLoginEnabled(boolean enabled);

    /**
     * 结束登入
     */
    void finishLogin();

    public String getToken();

    public String getCarrier();

    public String getAuthToken();
    void showDlgTip(String msg);
    /**
     * 隐藏键盘
     */
    void hideKeyboard();
    void showOneKeyLogin();
    void dismissLoading();
}
