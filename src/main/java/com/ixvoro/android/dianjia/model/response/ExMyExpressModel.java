/*
 * Holds one express parcel: bill code, receiver name and phone, goods status code and name, and an
 * isSelect flag.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * Description : 我的受托快递
 */

public class ExMyExpressModel {
    public String billCode;
    public String receiverName;
    public String receiverPhone;
    public int goodsStatus;
    public String goodsStatusName;
    public boolean isSelect;
}
