/*
 * Asks for one page of invoice records.
 */
package com.ixvoro.android.dianjia.model.request;

public class GetInvoiceRecordRequestModel {

    public int objectsPerPage;
    public int pageNumber;
}
