/*
 * Describes one payment method's config and its enable flags.
 */
package com.ixvoro.reslibrary.resp;

public class PayMethodResp {
    public long frontPageConfigId;
    public String description;
    public String suffix;//"DDD"
    public boolean suffixEnable;// false,
    public String paymentModeChineseName;//"微信支付",
    public String paymentMode;//"WECHATPAY",
    public boolean enable;//true
    /**
     * localEnable is separate from enable and starts false. isSelected also reads false until set.
     */
    public boolean localEnable = false;
    public boolean isSelected;
}
