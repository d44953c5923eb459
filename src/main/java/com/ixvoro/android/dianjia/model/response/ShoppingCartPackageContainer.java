/*
 * Package row in the cart list; itemType and start come from the base class.
 */
package com.ixvoro.android.dianjia.model.response;

public class ShoppingCartPackageContainer extends ShoppingCartItemModel {
    //打包套餐id，后台需要
    public String packageCode;
    //当前套餐中的类别是否有获取数据
    public boolean isShow;
}
