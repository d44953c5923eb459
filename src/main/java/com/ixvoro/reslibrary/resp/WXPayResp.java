/*
 * WeChat Pay response with a success flag and a message. data is a plain String rather than a
 * typed object, so the payment fields in the sample need separate parsing.
 */
package com.ixvoro.reslibrary.resp;

public class WXPayResp {

    /**
     * data : {"appid":"<APP_ID>","noncestr":"h4dWU214NHFb1Mel","prepayid":"<PREPAY_ID>","timestamp":1590392931,"package":"Sign=WXPay","sign":"<SIGN>","partnerid":"<PARTNER_ID>"}
     * success : true
     * message : 成功
     */

    public String data;
    public boolean success;
    public String message;
}
