/*
 * Paging plus an order status filter for an order list query.
 */
package com.ixvoro.android.dianjia.model.request;

public class YlxOrderListRequestModel {

    /**
     * pageNumber : 1
     * objectsPerPage : 10
     * orderStatus : 0
     */

    public int pageNumber;
    public int objectsPerPage;
    public int orderStatus;
}
