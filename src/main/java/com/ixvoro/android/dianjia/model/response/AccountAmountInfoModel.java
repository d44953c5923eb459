package com.ixvoro.android.dianjia.model.response;

public class AccountAmountInfoModel {
    public String accountAmount;
    public String chargeAmount;//充值金额，余额特有
    public String refundAmount;
    public int isAccountOpen;//是否开通账户 0未开通 1已开通

    /**
     * Coded 1/2, unlike isAccountOpen's 0/1; 0 is only the int default.
     */
    public int qbAccountStatus; // 是否开通全币账户 1 否  2是
    public int status; // 账户状态

}
