/*
 * Success flag and message, with data left as a raw string.
 */
package com.ixvoro.android.dianjia.model.response;

public class WXpayResp {
    public String data;
    public String message;
    public boolean success;
}
