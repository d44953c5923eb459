/*
 * Applies with shop details (name, area, address) and the Alipay account used for payouts.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExApplyRequestModel {

    public String alipayAccount;
    public String alipayAccountName;
    public String city;
    public String contact;
    public String county;
    public String detailAddress;
    public String province;
    public int shopArea;
    public String shopName;
}
