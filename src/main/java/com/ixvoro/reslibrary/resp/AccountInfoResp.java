/*
 * Holds an account's member, organisation, contact and balance data as public fields with no
 * logic. All money values are strings rather than numbers.
 */
package com.ixvoro.reslibrary.resp;

public class AccountInfoResp {
    public long id;

    public String accountAmount;

    // 会员开户状态
    public int isMemberAccountOpen = -1;

    //会员真实姓名
    public String memberRealName;

    // 组织名称
    public String orgName;

    // 会员账户名称
    public String memberName;

    public int status;

    /**
     * 联系人手机号
     */
    public String phoneNumber;

    /**
     * 开关状态：1-打开 0-关闭
     * */
    public int passwordSwitch;

    /**
     * 支付宝账号
     * */
    public String alipayAccount;

    /**
     * 身份证号
     */
    public String identity;

    public String chargeAmount;
    public String refundAmount;
    /**
     * Starts at -1, as isMemberAccountOpen does, so an object whose field was never assigned reads
     * -1 rather than 0.
     */
    public int qbAccountStatus = -1;
    public String noPasswordAmount;
}
