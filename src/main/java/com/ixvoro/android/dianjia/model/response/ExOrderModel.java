/*
 * Holds parcel counts for one storage time: total, picked up, rejected, to be taken and retention.
 */
package com.ixvoro.android.dianjia.model.response;

public class ExOrderModel {
    public String storageTime;
    public int rententionCount;
    public int totalCount;
    public int pickUpCount;
    public int rejectCount;
    public int toBeTakenCount;
}
