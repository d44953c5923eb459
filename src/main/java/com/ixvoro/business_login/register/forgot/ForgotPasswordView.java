package com.ixvoro.business_login.register.forgot;

public interface ForgotPasswordView {

    void setPassword(String password);

    void setPhone(String phone);

    void setCode(String code);

    String getCode();

    String getPassword();

    String getPhone();

    void startCountdown();

    String getConfirmPassword();

    void initView();

    void submit();

    void showToast(String string);

}
