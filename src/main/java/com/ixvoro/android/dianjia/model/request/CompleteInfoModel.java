/*
 * Sends the details that complete a member's profile: receiver, phone, full address and a referrer
 * id.
 */
package com.ixvoro.android.dianjia.model.request;

public class CompleteInfoModel {

    public String city;
    public String county;
    public long memberId;
    public String phone;
    public String province;
    public String receiver;
    // 服务商id
    public String referrer;
    public String street;
    public String township;
}
