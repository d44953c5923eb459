/*
 * Holds one cart line: the main SKU detail, its gift lines, met prompts, a single unmet prompt
 * plus a list form of unmet prompts, and exchange-voucher data.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * 购物车支持单品提示信息,促销信息和打包信息
 */

public class ShoppingCartItemVOModel {
    public ShoppingCarItemDetailVOModel skuItems;
    public List<ShoppingCarItemDetailVOModel> donateItems;
    //团购商品数量
    public int group;
    //折扣专用，表示是否复制数据的skuItems　Donateitem数据（b端定 gsonx不能忽略字段）
    public boolean clone = false;
    //满减满量
    public List<ShoppingCartPromptVOModel> matchPromot;
    //满减满量
    public ShoppingCartPromptVOModel mismatchPromot;
    //多提示信息列表
    public List<ShoppingCartPromptVOModel> mismatchPromotNew;
    //换购券信息
    public UpdateExchangeVoucherModel conversionInfo;
}
