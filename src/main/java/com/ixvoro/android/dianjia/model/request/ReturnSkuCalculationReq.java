/*
 * Pairs an order code with lists of ReturnSkuReq entries for package items and returned SKUs.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class ReturnSkuCalculationReq {
    public String orderCode;
    public List<ReturnSkuReq> packageItems;
    public List<ReturnSkuReq> returnSkuList;
}
