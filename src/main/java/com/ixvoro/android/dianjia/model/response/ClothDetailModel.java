/*
 * A goods name with its count.
 */
package com.ixvoro.android.dianjia.model.response;

public class ClothDetailModel {
    public String goodsName;
    public int goodsCount;
}
