/*
 * The whole cart result: supplier groups, select-all state, totals, and tip data for one SKU such
 * as stock, purchase maximum and buy count. showTips is an Android SpannableString.
 */
package com.ixvoro.reslibrary.resp;

import android.text.SpannableString;

import java.util.List;

public class CartResponse {

    public List<CartSupplierResp> shoppingCarts;
    public boolean isShoppingCartSelectAll;
    public String salesPrice;
    public String sumActualAmount;
    public int totalSelectSkuCount;
    public long skuId;
    public int purchaseMaximum;

    /**
     * 提示相关信息
     */
    public SpannableString showTips;
    public int showType;//提示信息类型
    public String promotionRemind;

    public int saleStock;
    public int buyCount;
    public int payType;
    public int isOverPromotionLimit;

}
