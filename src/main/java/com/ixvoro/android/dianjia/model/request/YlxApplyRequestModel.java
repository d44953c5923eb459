/*
 * Collects shop application details: shopkeeper, contact, shop name, address parts and an int
 * isFreeSpace flag.
 */
package com.ixvoro.android.dianjia.model.request;

public class YlxApplyRequestModel {

    public String shopkeeperName;
    public String contact;
    public String shopName;
    public String province;
    public String city;
    public String county;
    public String detailAddress;
    public int isFreeSpace;
}
