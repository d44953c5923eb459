package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 其中type:1,POS，2.热销，0.都没勾选
 */
public class OrderDetailSkuResp extends OrderDetailAdapterModel {
    public String categoryId;//商品类型
    public String categoryName;//商品类型
    public String brandName;//品牌名称
    public String brandId;
    public String skuCode;//商品编号
    public long skuId;//sku
    public String skuName;//商品名称
    public List<String> imageUrls;
    public int buyNum;//商品数量
    public String specifications;//商品规格属性
    public String salesPrice;
    public String promotionPrice;//商品单价
    public String totalAmount;//总金额
    /**
     * Worked example: totalAmount "50.00" with a 5.00 point deduction gives actualAmount "45.00";
     * all are Strings.
     */
    public String actualAmount; //实际的金额 = 总金额 - 积分抵扣
    public int canReturn;//是否可以退货 0不能退货 1可以退货
    public OrderDetailReturnSkuResp returnItem;//退货产品对象
    public long id;//id
    public int type;//产品类型(1公用，2pos类商品，3热销类商品)
    /**
     * A nested list of this same type, so a package row holds its own item rows, each with isShow
     * and itemType.
     */
    public List<OrderDetailSkuResp> packageItems;//关联的productResp
    public String packageCode;//套餐sku Code
    public int isDonation;
    public String packageName;// 套餐名称
    public int outboundQuantity;//出库数量不为0说明是已发货，配送中，已完成状态
    public String shortageAmount;//缺货金额

    public int promotionBuyNum;
    public int conversionUseNum;//兑换使用数量 ， 用于确定PLU商品总数量
    public int ifDirectDelivery;//是否具备直送权益（0：不具备，1：具备）
    public String supplierCode;//供应商code
}
