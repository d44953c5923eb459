/*
 * Payment call parameters, all strings, including app and partner ids, prepay id, nonce, timestamp
 * and signature.
 */
package com.ixvoro.android.dianjia.model.response;

public class WXpayDataModel {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageStr;
    public String noncestr;
    public String timestamp;
    public String sign;
}
