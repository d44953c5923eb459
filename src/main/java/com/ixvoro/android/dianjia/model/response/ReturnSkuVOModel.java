/*
 * A SKU with its return record.
 */
package com.ixvoro.android.dianjia.model.response;

public class ReturnSkuVOModel {
    public long id;
    public long skuId;
    public OrderReturnItemVOModel returnItem;
}
