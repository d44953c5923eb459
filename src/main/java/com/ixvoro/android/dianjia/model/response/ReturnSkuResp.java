/*
 * Per-item return quantity and amount.
 */
package com.ixvoro.android.dianjia.model.response;

public class ReturnSkuResp {
    public long orderItemId;
    public int  returnNum;
    public String returnAmount;
    public String packageCode;
}
