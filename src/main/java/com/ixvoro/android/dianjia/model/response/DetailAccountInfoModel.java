/*
 * Holds a member's account details: amounts as strings, identity and contact fields, and three
 * integer flags.
 */
package com.ixvoro.android.dianjia.model.response;

public class DetailAccountInfoModel {

    public String accountAmount;
    public String alipayAccount;
    public String chargeAmount;
    public long id;
    public String identity;
    /**
     * The three int flags start at -1 instead of Java's default 0 whenever nothing assigns them.
     */
    public int isMemberAccountOpen = -1;
    public String memberName;
    public String memberRealName;
    public int passwordSwitch = -1;
    public String phoneNumber;
    public int qbAccountStatus = -1;
    public String refundAmount;


}
