/*
 * A type code with a content string from an Alipay charge.
 */
package com.ixvoro.android.dianjia.model.response;

public class ChargeByAliPayResponse {

    /**
     * type : 1
     * content : jklkj
     */

    public int type;
    public String content;
}
