/*
 * Page size and page number for listing invoice records.
 */
package com.ixvoro.reslibrary.req;

public class InvoiceRecordReq {
    public int objectsPerPage;
    public int pageNumber;
}
