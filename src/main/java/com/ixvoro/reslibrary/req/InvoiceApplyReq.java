/*
 * Invoice application covering several order codes, with the title info id, content type, remark
 * and delivery address.
 */
package com.ixvoro.reslibrary.req;

import com.ixvoro.reslibrary.resp.ReceiverInfoResp;

import java.util.List;

public class InvoiceApplyReq {
  public List<String> orderCodes;
  /**
   * 发票抬头信息id
   */
  public long invoiceTitleInfoId;
  /**
   * 发票内容类型
   * 1:商品明细
   * 2:商品类别
   */
  public int invoiceContentType;
  public String remark;
  /**
   * The address payload is the response type ReceiverInfoResp, reused here as request data.
   */
  public ReceiverInfoResp address;
}
