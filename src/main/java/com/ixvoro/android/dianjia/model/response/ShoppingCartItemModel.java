package com.ixvoro.android.dianjia.model.response;

/**
 * des:购物车多类型实体类的基类
 */
public class ShoppingCartItemModel {
    //adapter显示种类
    public int itemType;
    //打包是否开始标识
    public boolean start = false;
}
