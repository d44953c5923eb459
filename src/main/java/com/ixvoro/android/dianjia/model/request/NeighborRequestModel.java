/*
 * Registers a neighbourhood shop: contact, address and store details, with sourceType set to 2 for
 * home delivery or 1 for self-pickup.
 */
package com.ixvoro.android.dianjia.model.request;

public class NeighborRequestModel {

    public String city;
    public String linkmanName;
    public String mobilePhone;
    public String province;
    // 宅配传 2 自提传1
    public int sourceType;
    public String storeName;
    public String storeSize;
    public String street;
    public String township;
}
