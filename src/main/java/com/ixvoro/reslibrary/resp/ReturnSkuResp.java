package com.ixvoro.reslibrary.resp;

public class ReturnSkuResp {
    public long orderItemId; //售后详情
    /**
     * Money held as text; parsing it to float would introduce rounding when adding amounts.
     */
    public String returnAmount; //商品总金额
    public String packageCode; //商品id
    public int returnNum; //商品件数
}
