package com.ixvoro.business_my.account.replace_phone.second;

/**
 * 更改手机号第二步UI接口
 */
public interface ReplacePhoneSecondView {

    /**
     * 获取手机号
     */
    String getPhone();

    /**
     * 弹出提示框
     */
    void showDlgTip(String tipMsg);

    /**
     * 开始倒计时
     */
    void startCountDown();

    /**
     * 结束倒计时
     */
    void finishCountDown();

    /**
     * 获取验证码
     */
    String getCaptcha();

    /**
     * 获取uuid
     */
    String getUuid();
}
