/*
 * Orders grouped by supplier, with an overall amount as text.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceOrderResp {

    public String actualAmountStr;
    public List<InvoiceSupplierOrderResp> list;
}
