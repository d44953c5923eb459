/*
 * Holds a parcel waiting for storage: receiver name and phone, bill code and a storage status
 * code.
 */
package com.ixvoro.android.dianjia.model.response;

public class ExWaitingStoreExpressModel {
    public String receiverName;
    public String receiverPhone;
    public int storageStatus;
    public String billCode;
}
