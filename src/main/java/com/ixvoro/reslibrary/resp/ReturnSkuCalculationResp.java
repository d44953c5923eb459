/*
 * Result of a return calculation, holding per-item return details, the total refund as a string,
 * and order items.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ReturnSkuCalculationResp {
    public List<ReturnSkuResp> returnSkuList; //商品退货详情
    public String totalReturnAmount; //退款总金额
    public List<OrderDetailSkuResp> appItemList;
}
