/*
 * Holds account balance, charge and refund amounts as strings, plus three integer status values,
 * with no logic.
 */
package com.ixvoro.reslibrary.resp;

public class AccountAmountInfoModel {
    public String accountAmount;
    public String chargeAmount;
    public String refundAmount;
    public int isAccountOpen;
    public int status;
    public int qbAccountStatus;
}
