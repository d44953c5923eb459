package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 关于 订单(历史发票里面的 和 后台开发票的关联订单)
 *
 */

public class InvoiceRelateOrderResp {

    //订单Code
    public String orderCode;

    //当前开票金额
    public String actualAmountStr;


    //具体的其他订单信息
    public List<InvoiceRelateSkuResp> orderItem;

    //这个是商品Url 的缩略图 历史发票首页展示用的
    public List<String> imageUrls;

    //商品数量
    public int skuCount;
}
