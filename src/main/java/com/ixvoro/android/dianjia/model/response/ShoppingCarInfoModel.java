/*
 * Cart state with the selection summary and the list of carts.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ShoppingCarInfoModel {
    public long skuId;
    public String salesPrice;
    /**
     * Money is held as strings, while the counts are ints.
     */
    public String sumActualAmount;
    public int showType; //promptVO    1 弹窗  2 边栏提示
    public int totalSelectSkuCount; //totalSelectSkuCount   选择商品库存不足数量
    public int buyCount; //选中数量
    public int saleStock;
    /**
     * False by default until the data sets it.
     */
    public boolean isShoppingCartSelectAll; //isShoppingCartSelectAll   标识购物车是进行全选还是去反选
    public int purchaseMaximum; //购买上限
    /**
     * Each entry is a ShoppingCarVOModel.
     */
    public List<ShoppingCarVOModel> shoppingCarts;
}
