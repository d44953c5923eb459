/*
 * Callbacks the presenter uses to show or hide invoice details.
 */
package com.ixvoro.business_my.account.invoice_info;

import com.ixvoro.reslibrary.resp.InvoiceInfoResp;

public interface InvoiceInfoView {
    void showInvoiceInfo(InvoiceInfoResp invoiceInfo);
    void hideContent();
}
