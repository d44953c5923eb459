/*
 * Sends a top-up amount, a payment password and a payment id as strings.
 */
package com.ixvoro.android.dianjia.model.request;

public class BeanChargeRequest {
    /**
     * 作用：福袋充值
     */

    public String amount;
    public String passWord;
    public String payId;
}
