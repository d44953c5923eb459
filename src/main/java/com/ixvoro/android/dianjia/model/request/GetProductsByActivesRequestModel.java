/*
 * Asks for one page of products in an activity rule. Unless changed, it asks for 20 per page,
 * newest first by createTime, starting at pageNumber 0.
 */
package com.ixvoro.android.dianjia.model.request;

public class GetProductsByActivesRequestModel {

    public long regulationId;
    public int regulationSkuRangeType;
    public int objectsPerPage = 20;
    public int pageNumber;
    public String orderField = "createTime";
    public String orderType = "DESC";
}
