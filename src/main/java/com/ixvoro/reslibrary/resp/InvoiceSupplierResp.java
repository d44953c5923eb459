/*
 * One order in an invoice group: amount text, order code and product count.
 */
package com.ixvoro.reslibrary.resp;

public class InvoiceSupplierResp{
    //当前开票金额
    public String actualAmountStr;

    //OrderCode
    public String orderCode;
    public int skuCount;
}
