/*
 * One line item of an order; a combination package carries its children in packageItems.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderItemVOModel {
    public long id;
    public String  skuCode;
    public String  skuName;
    public String  totalAmount;
    public String  salesPrice;
    public String actualAmount;
    public int  buyNum;
    public String specifications;
    public int canReturn;
    public List<String> imageUrls;
    public int isDonation; // 0,不是赠品，1为赠品
    public String categoryId;
    public String categoryName;
    public String brandId;
    public String brandName;
    public int itemType; //组合商品明细类型，1-主区，2-加价购
    public int type; // 1：赠品 2：换购商品
    /**
     * This is a String, so the "0" ordinary-goods case needs a string comparison, not a numeric
     * one.
     */
    public String packageCode;// 组合商品编号；0代表普通商品
    public String packageName;// 组合商品包名称
    public long skuId;
    public OrderReturnItemVOModel returnItem;
    /**
     * Same type as its parent, so package children can nest and may each carry their own
     * returnItem.
     */
    public List<OrderItemVOModel> packageItems;
    public int outboundQuantity;// 出库数量
    /**
     * Defaults to false.
     */
    public boolean isShow;//用于区分组合包下面子商品快捷隐藏表示

}
