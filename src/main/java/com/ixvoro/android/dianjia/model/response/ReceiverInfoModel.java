/*
 * Receiver address, name and phone.
 */
package com.ixvoro.android.dianjia.model.response;

public class ReceiverInfoModel {
    public String  receiverAddress;
    public String  receiverName;
    public String  receiverTel;
}
