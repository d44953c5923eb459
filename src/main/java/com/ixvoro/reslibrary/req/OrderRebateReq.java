package com.ixvoro.reslibrary.req;

public class OrderRebateReq {
    //累积返利细则id	必填
    public long orderRebateId;
    //累积返利规则的sku范围类别
    public int orderRebateSkuRangeType;
    //页号
    public int pageNumber;
    //每页记录数
    public int objectsPerPage;
}
