package com.ixvoro.reslibrary.req;

/**
 * type defaults to 0, which matches none of the listed types.
 */
public class GreenWayReq {
    /**
     * 1 息/补贴/提成/累计额度/优惠额度
     * <p>
     * 2 商豆
     * 3 转卡红利
     */
    public int type;
    /**
     * 金额，多个类型的时候前端可直接传"0.00"
     */
    public String noPasswordAmount;

    /**
     * 账户密码
     */
    public String paymentPassword;
}
