package com.ixvoro.business_my.wallet.edit_bank;

/**
 * @description: 编辑银行卡
 */
public interface EditBankView {

    /**
     * 展示卡号
     *
     * @param content
     */
    void showCardNumber(String content);

    /**
     * 展示银行名
     *
     * @param content
     */
    void showBankName(String content);

    /**
     * 获取卡号
     */
    String getCardNumber();

    /**
     * 获取银行名
     */
    String getBankName();

    /**
     * 开始验证码倒计时
     */
    void startCountdown();

    /**
     * Stops a running captcha countdown and restores the button. Calling it when no countdown is
     * running is harmless.
     */
    void cancelCountdown();

    /**
     * 设置内容的visibility
     *
     * @param visibilityType
     */
    void setContentVisibility(int visibilityType);

    /**
     * 获取验证码
     */
    String getCaptcha();

    /**
     * Shows the member's real name.
     */
    void showName(String name);

    /**
     * Shows the identity number, already formatted.
     */
    void showIdCard(String idCard);

    /**
     * Shows the account phone number.
     */
    void showUserAccount(String account);
}
