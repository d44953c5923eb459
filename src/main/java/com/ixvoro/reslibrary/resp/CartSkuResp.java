/*
 * One SKU line in the cart, a CartAdapterItem carrying price, selection state, quantity and
 * limits, stock, supplier and warehouse, exchange info, and an activity buy limit.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartSkuResp extends CartAdapterItem{

    /**
     * This class is not static, so each instance is tied to an enclosing CartSkuResp and must be
     * created as outer.new ActiveBuyLimitModel().
     */
    public class ActiveBuyLimitModel{
        public int limitType;
        public int perLimit;
        public String remain;
        public int totalRemain;
    }

    public String orderUnique;
    /**
     * A boolean here, while CartSkuPackageResp and CartSkuPackageAttachmentResp hold putaway as an
     * int.
     */
    public boolean putaway;
    public int type;//0 独家，1尾货，2分销，3商家自建，4抽奖，10阅读有礼, 11 基于品类推荐：15 简便采购
    public long skuId;
    public String salesPrice;
    public boolean selected;
    public List<String> cornerMarkImageUrls;
    public String skuName;
    public String specifications;
    public List<String> imageUrls;
    public String promotionPrice; //满赠满减合计减的差价

    public int num;
    public int purchaseMaximum;

    public String warehouseName;
    public String supplierCode;
    public String warehouseCode;
    public String supplierName;

    public String totalPrice;

    public int stock;//当前购物车sku库存

    public int isNewActiveSku;
    public CartExchangeResp conversionInfo;
    public ActiveBuyLimitModel activeBuyLimit;
    public boolean isSaleOut;

    public int ifDirectDelivery;// 品牌是否是直接配送
    public int buyMultiple;
    public int purchaseMinimum;
    /**
     * 拖动/点击数字时候，临时存储的值
     * */
    public int promotionNum;
    public boolean isActiveBlock;
    /**
     * 是否可以退货0:否 1:是
     * */
    public int canReturn;
    public int showType;
}
