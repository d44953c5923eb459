/*
 * Holds a member's identity data: real name, identity, mobile number, and bank card name, number
 * and bank.
 */
package com.ixvoro.android.dianjia.model.response;

public class GetMemberIdentityResponse {
    public String bankCardName;
    public String bankCardNo;
    public String bankName;
    public String identity;
    public String memberRealName;
    public String mobileNo;

}
