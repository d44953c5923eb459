/*
 * Order code together with the SKU lines and package items for a return calculation.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class ReturnSkuCalculationReq {
    public String orderCode;
    public List<ReturnSkuReq> returnSkuList;
    public List<ReturnSkuReq> packageItems;
}
