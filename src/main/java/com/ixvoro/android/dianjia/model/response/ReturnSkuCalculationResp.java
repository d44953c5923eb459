/*
 * Total return amount with per-SKU results.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ReturnSkuCalculationResp {
    public String totalReturnAmount; //退货总金额
    public List<ReturnSkuResp> returnSkuList;
}
