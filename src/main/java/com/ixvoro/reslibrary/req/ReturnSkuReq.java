/*
 * One return line: SKU id, quantity, order item id, and optional package and SKU codes.
 */
package com.ixvoro.reslibrary.req;

public class ReturnSkuReq {
    public long skuId;
    public int returnNum;
    public long orderItemId;
    //套装code
    public String packageCode;

    //滞销商品则传供应商商品code
    public String skuCode;
}
