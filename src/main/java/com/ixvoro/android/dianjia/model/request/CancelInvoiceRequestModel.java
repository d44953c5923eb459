/*
 * Names an invoice by id, together with the version value sent with the cancel request.
 */
package com.ixvoro.android.dianjia.model.request;

public class CancelInvoiceRequestModel {

    public long orderInvoiceId;
    public long version;
}
