/*
 * Account summary of three strings, each null until set.
 */
package com.ixvoro.android.dianjia.model.response;

public class SimpleAccountInfoModel {
    public String canExtractAccount;
    public String phoneNumber;//绑定手机号
    public String alipayAccount;//绑定支付宝号
}
