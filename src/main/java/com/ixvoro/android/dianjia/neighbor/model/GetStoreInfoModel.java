package com.ixvoro.android.dianjia.neighbor.model;

/**
 * Same fields as StoreInfoModel, plus waybillPickupPrice kept as a string.
 */
public class GetStoreInfoModel {
    public String shopName;
    public String expressContact;
    public String expressAddress;

    //快递费用
    public String waybillPickupPrice;
}
