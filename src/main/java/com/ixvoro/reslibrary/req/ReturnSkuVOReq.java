/*
 * A return line that embeds the full OrderDetailReturnSkuResp item next to its own id and SKU id.
 */
package com.ixvoro.reslibrary.req;

import com.ixvoro.reslibrary.resp.OrderDetailReturnSkuResp;

/**
 * 退货订单全部字段，服务端要求全部传入
 */
public class ReturnSkuVOReq {
    public long id;//退货商品id
    public long skuId;//商品id
    public OrderDetailReturnSkuResp returnItem;
}
