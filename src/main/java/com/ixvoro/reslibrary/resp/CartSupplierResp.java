/*
 * One supplier-and-warehouse group in the cart: its block items, totals, delivery amounts, rebate
 * coupons, matched and mismatched promotions, donated items and selection state.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartSupplierResp extends CartAdapterItem {

    public String supplierCode;
    public String supplierName;
    public String supplierShortName;
    public String warehouseCode;
    public String warehouseName;
    public int payType;
    /**
     * Each CartSkuBlockResp in turn holds SKU groups and packages, so the cart nests supplier,
     * then block, then group, then SKU.
     */
    public List<CartSkuBlockResp> items;
    public String totalAmount;
    public String actualAmount;
    //配送费
    public String deliveryMethod;
    public List<CartOrderRebate> orderRebateCouponList;
    public String orderUnique;
    public List<CartPromotionResp> matchPromot;
    /**
     * Named mismatchPromot here, while CartSkuBlockResp and CartSkuGroupResp use
     * mismatchPromotNew.
     */
    public List<CartPromotionResp> mismatchPromot;
    public boolean isSelectedAll;
    public List<CartSkuResp> donateItems;
    public int skuCount;
    public String deliveryAmountV430;//配送费
    public String mismatchAmountV430;//不足金额
    public int supplierPaymentType;//该供应商在该仓库下的付款类型：1-全款，2-定金

    public boolean isCanSelected;

    public int ifDirectDelivery;
}
