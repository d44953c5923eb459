/*
 * Asks for one page of orders, filtered by goods status and a search string.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExOrderListRequestModel {

    public int goodsStatus;
    public String inputStr;
    public int objectsPerPage;
    public int pageNumber;
}
