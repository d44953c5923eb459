/*
 * Holds the receiver's address, name and phone number for a delivery, all as strings.
 */
package com.ixvoro.reslibrary.resp;

public class ReceiverInfoResp {
    public String receiverAddress; //收货地址
    public String receiverName; //收件人名称
    public String receiverTel; //收件人电话
}
