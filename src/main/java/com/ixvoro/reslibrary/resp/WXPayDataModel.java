package com.ixvoro.reslibrary.resp;

public class WXPayDataModel {

    /**
     * appid : <APP_ID>
     * noncestr : h4dWU214NHFb1Mel
     * prepayid : <PREPAY_ID>
     * timestamp : 1590392953
     * mPaypackage : Sign=WXPay
     * sign : <SIGN>
     * partnerid : <PARTNER_ID>
     */

    public String appid;
    public String noncestr;
    public String prepayid;
    public String timestamp;
    /**
     * Named packageStr because package is a Java keyword and cannot be a field name.
     */
    public String packageStr;
    public String sign;
    public String partnerid;
}
