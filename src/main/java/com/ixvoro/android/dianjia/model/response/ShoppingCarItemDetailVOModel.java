package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ShoppingCarItemDetailVOModel extends ShoppingCartItemModel{
    /**
     * A boxed Long, so it can be null when absent.
     */
    public Long   skuId;
    public String       skuName;
    public String       specifications;
    public int buyMultiple;
    public boolean      selected; //表示本地勾选状态
    /**
     * putaway is a boolean here, unlike the 0/1/2 int used in ProductModel.
     */
    public boolean      putaway;
    public int      showType; // type': 0 整数 1 验证通过 (失去焦点)  2 验证不通过(失去焦点)  3 不能增加
    public String       totalPrice;
    // 1 正常,2 商品缺货（上限为0）,3 超过限购（只要有智能购物车不为1，就返回这个）,4: shouldBuy = -1（表示输入框为空，将页面显示为0，不需要传给服务器，服务器按照1来）
    public int num;             //缓存用来记录 智能购物车改变后数字
    public String       salesPrice;
    public int ifDirectDelivery; //1 是直送 0 不是直送
    public List<String> imageUrls;
    public int purchaseMinimum;
    public List<String> cornerMarkImageUrls;
    public UpdateExchangeVoucherModel   conversionInfo;
    public int stock;
    /**
     * These type codes differ from OrderItemVOModel.type, where 1 and 2 mean gift and exchange
     * item.
     */
    public int   type; // 2：特价商品 3：普通商品 4：限量商品
    public boolean isSaleOut;
    public boolean isAcitveBlock;
    public String supplierCode;
    public int  purchaseMaximum; //限购数
    public int canReturn; //表示当前商品是否可退货 0不可退 1可退
}
