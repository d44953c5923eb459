/*
 * One combination package in the cart, built on ShoppingCartItemModel, with its SKUs, price, stock
 * and selection state.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class PackageInfoModel  extends ShoppingCartItemModel{
    public String packageName;
    public String packageCode;
    public String totalPrice;
    /**
     * Each entry is a PackageSkuModel.
     */
    public List<PackageSkuModel> skuItems;
    public boolean canBuy;
    public List<String> imageUrls;
    public boolean isSaleOut;
    public int num;
    /**
     * Stored next to num as a separate int.
     */
    public int purchaseMaximum;
    public int putaway;
    public String salesPrice;
    public boolean selected;
    public String supplierCode;

}
