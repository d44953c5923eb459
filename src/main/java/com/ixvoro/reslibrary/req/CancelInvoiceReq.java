/*
 * Identifies the invoice to cancel by its id and a version number.
 */
package com.ixvoro.reslibrary.req;

/**
 * 取消申请发票req
 */
public class CancelInvoiceReq {
  public long orderInvoiceId;
  public long version;
}
