/*
 * An invoice order group: amount text, supplier name and that supplier's orders.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 发票 (子)订单
 *
 */

public class InvoiceSupplierOrderResp {

    //当前开票金额
    public String actualAmountStr;
    public String supplierName;
    public List<InvoiceSupplierResp> supplierOrders;
}
