package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 发票商品 (关于 开发票的 简单的 商品)
 *
 */
public class InvoiceRelateSkuResp {

    //是不是 捐赠
    public int isDonation;
    //实收额
    public String actualAmountStr;

    //商品名字 图片 Url
    public String skuName;
    public String imageUrl;

    /**
     * Total as text, beside actualAmountStr, the amount actually received.
     */
    public String totalAmountStr;

    //单价
    public String salePriceStr;
    //总数
    public int buyNum;
    //实际数目
    public int actualNum;
}
