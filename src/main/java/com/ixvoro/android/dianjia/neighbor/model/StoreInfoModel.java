/*
 * Store name, express contact and address, the same as GetStoreInfoModel without the price.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class StoreInfoModel {
    public String shopName;
    public String expressContact;
    public String expressAddress;
}
