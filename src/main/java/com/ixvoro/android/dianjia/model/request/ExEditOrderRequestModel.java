/*
 * Changes the receiver name and phone on the order named by the bill code.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExEditOrderRequestModel {

    public String billCode;
    public String receiverName;
    public String receiverPhone;
}
