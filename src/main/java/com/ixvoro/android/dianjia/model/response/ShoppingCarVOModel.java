/*
 * Holds one supplier's section of the shopping cart: money amounts, counts, selection state, item
 * blocks, gift lines and promotion prompts, with no logic of its own.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ShoppingCarVOModel {
    public String supplierName;
    public String supplierShortName;
    public String supplierCode;
    /**
     * Amounts are kept as strings, so any arithmetic needs parsing first, and an unset amount is
     * null rather than zero.
     */
    public String totalAmount;
    public String actualAmount;
    //距离供应商免送运费金额
    public String deliveryAmountV430;
    //距离供应商匹配促销金额
    public String mismatchAmountV430;
    public int skuCount;
    //是否全部选中
    public boolean isSelectedAll;
    public int supplierPaymentType;
    public int donationCount;
    public List<BlockInfoVOModel> items;
    public List<ShoppingCarItemDetailVOModel> donateItems;
    public List<ShoppingCartPromptVOModel> matchPromot;
    public List<ShoppingCartPromptVOModel> mismatchPromot;
    public int ifDirectDelivery;
    public List<ShoppingCartOrderRebate> orderRebateCouponList;
}
