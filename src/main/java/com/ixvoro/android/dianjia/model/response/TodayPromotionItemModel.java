/*
 * One promotion entry carrying both a full product and its skuId.
 */
package com.ixvoro.android.dianjia.model.response;

public class TodayPromotionItemModel {
    public long id;
    public String title;
    public ProductModel sku;
    public long skuId;
}
