/*
 * Shop identity and address, the same fields as YlxApplyRequestModel without isFreeSpace.
 */
package com.ixvoro.android.dianjia.model.request;

public class YlxShopModel {

    public String shopkeeperName;
    public String contact;
    public String shopName;
    public String province;
    public String city;
    public String county;
    public String detailAddress;
}
