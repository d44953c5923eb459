package com.ixvoro.reslibrary.resp;

public class UserPropertyResp {
    public String account; //账户余额
    public String points; //可用积分
    /**
     * Text, not a number, so split on '/' before comparing the parts.
     */
    public String canUseCouponNum;//可用1 不可用0    领取最大个数占比  "1/5"
}
