/*
 * Asks for one page of SKUs under an order rebate, filtered by the range type.
 */
package com.ixvoro.android.dianjia.model.request;

public class OrderRebateRequestModel {


    public int objectsPerPage;
    public long orderRebateId;

    // 0全部 1可售 2缺货
    public int orderRebateSkuRangeType;
    public int pageNumber;
}
