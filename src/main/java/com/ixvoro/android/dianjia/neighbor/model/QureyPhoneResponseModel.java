/*
 * Lookup result carrying the receiver's name and phone number.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class QureyPhoneResponseModel {
    //收件人信息
    public String receiverName;

    //收件人电话
    public String receiverPhone;
}
