/*
 * Wraps the list of past invoices.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 *历史发票记录
 */

public class InvoiceRecordsResp{

    public List<InvoiceResp> list;
}
