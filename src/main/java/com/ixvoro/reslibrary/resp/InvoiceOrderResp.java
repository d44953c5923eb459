package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 面额 额度
 */

public class InvoiceOrderResp {

    //当前开票金额
    public String actualAmountStr;

    /**
     * Per-supplier groups, each with its own amount and orders.
     */
    public List<InvoiceSupplierOrderResp> list;
}
