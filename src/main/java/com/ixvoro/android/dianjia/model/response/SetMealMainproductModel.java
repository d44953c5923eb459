package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * Serves both main and add-on items, and itemType tells them apart.
 */
public class SetMealMainproductModel {
    public String  packageAreaSkuCode;
    public String  skuName;
    public String favorablePrice; //prc   优惠价格
    public String differenceInPrice;// 加价购差价
    public int     purchaseMaximum;// pvm    购买上限
    public String  salesPrice;// prc
    public String  productionDate;
    public String  specifications;// 规格
    public int num;
    public int     itemType; //1-主区，2-加价购
    public boolean isSaleOut; //是否缺货

    public int     putaway; //状态 状态:0商品已下架,1正常, 2删除
    public int     ifDirectDelivery;// 1 是直送 0 不是直送
    public long    areaSkuId;

    public String supplierCode;// 供应商编码
    public String supplierName;
    public String supplierShortName;
    public String phoneNumber;

    public String activeTimeRange;
    public List<String> imageUrls;//图片地址

    /**
     * isSelect and isClick default to false and true, so a new item starts unselected but
     * clickable.
     */
    public boolean isSelect = false; //辅助标记是否被选择
    public boolean isClick = true;   //辅助标记是否可以被点击
}
