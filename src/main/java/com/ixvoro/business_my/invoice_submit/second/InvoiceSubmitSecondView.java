package com.ixvoro.business_my.invoice_submit.second;

import com.ixvoro.reslibrary.resp.InvoiceOrderResp;

/**
 * Calls the presenter makes into the invoice summary screen.
 */
public interface InvoiceSubmitSecondView {
    void showInvoiceOrders(InvoiceOrderResp resp);
}
