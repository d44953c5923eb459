/*
 * Cart payment request with order groups and donation items. Supplier checking defaults to true.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class CartPayReq {
  public List<CartPayOrderReq> affirmList;
  public List<CartPayDonateReq> donateList;
  public boolean checkSupplierCode = true;//是否验证供应商，只用修改一次数量才不需要验证
}
