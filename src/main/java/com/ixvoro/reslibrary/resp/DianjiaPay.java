package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 点加/抵现支付 选择
 *
 */
public class DianjiaPay {
    /**
     * isEnough and isAlipayAssist are plain flags that default to false.
     */
    public AccountAmountInfoModel dianjiaAccount;
    //是否够支付
    public boolean isEnough;
    //使用点加/抵现 状态
    public boolean isAlipayAssist;
    public PayMethodResp payWay;
}
