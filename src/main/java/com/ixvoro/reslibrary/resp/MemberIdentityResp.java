/*
 * Holds a member's identity, mobile number, bank card, bank and real-name strings, with no logic
 * of its own.
 */
package com.ixvoro.reslibrary.resp;

public class MemberIdentityResp {
    /**
     * 身份标识
     */
    public String identity;
    /**
     * 手机号
     */
    public String mobileNo;
    /**
     * 银行卡号
     */
    public String bankCardNo;
    /**
     * 银行卡名称
     */
    public String bankCardName;
    /**
     * 银行名称
     */
    public String bankName;
    /**
     * 会员实名
     */
    public String memberRealName;

}
