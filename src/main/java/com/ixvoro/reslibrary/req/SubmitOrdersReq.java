/*
 * Batch order submission with one SubmitOrderReqModel per group, a shared contact id and payment
 * mode. Supplier checking defaults to true.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class SubmitOrdersReq {

  /**
   * List[SubmitOrderReq]	必填
   * 请去SubmitOrderReqModel
   */
  public List<SubmitOrderReqModel> submitOrderList;
  /**
   * 地址id	无需登录否
   */
  public Long contactId;
  /**
   * 是否验证供应商，只要提交下单就需要验证,修改一次数量不需要验证
   */
  public boolean checkSupplierCode = true;
  //抵扣
  public String paymentMode;
}
