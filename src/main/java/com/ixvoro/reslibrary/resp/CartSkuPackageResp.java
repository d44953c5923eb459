/*
 * One package in the cart: its code, name, supplier, warehouse, price, chosen count, purchase
 * maximum, selection and sale state. Its member SKUs are held in skuItems, putaway is an int, and
 * prices are strings.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartSkuPackageResp extends CartAdapterItem {
    public boolean canBuy;
    public boolean isSaleOut;
    public String packageCode;
    public String  packageName;
    public String supplierCode;
    public String warehouseCode;
    public int     putaway;
    public String  salesPrice;
    //用户选择的sku组合包
    public int num;
    public int purchaseMaximum;
    public String totalPrice;
    public boolean selected;
    public List<String> imageUrls;
    //套餐列表
    public List<CartSkuPackageAttachmentResp> skuItems;

    public String orderUnique;
}
