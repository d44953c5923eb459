/*
 * Resets the balance, checked with bank card, identity, real name and a verify code.
 */
package com.ixvoro.android.dianjia.model.request;

public class ResetBalanceRequest {

    public String bankCardNo;
    public String bankName;
    public String identity;
    public String memberRealName;
    public String verifyCode;
}
