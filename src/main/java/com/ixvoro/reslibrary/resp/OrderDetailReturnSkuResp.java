package com.ixvoro.reslibrary.resp;

/**
 * returnTotal is a String; ids and counts read 0 when the response omits them.
 */
public class OrderDetailReturnSkuResp {
    public long id;//id
    public int canReturnNum;//CanReturnNum
    public long returnId;//ReturnId
    public int returnNum = 0;//returnNum
    public long orderItemId;//OrderItemId
    public String returnTotal;//returnTotal
    public long skuId;//退货 具体商品 skuID

    /**
     * 退货商品入库数量
     */
    public int quantityOfInbound;
}
