/*
 * One supplier and warehouse group within a cart payment, holding its SKU and package lines,
 * amounts, payment type and delivery flags.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class CartPayOrderReq {
  public String warehouseName;
  public String warehouseCode;
  public String supplierName;
  //无需登录是
  public String supplierCode;
  public String orderUnique;
  public int payType;
  /**
   * Amounts are carried as strings, as they are in the other request types here.
   */
  public String actualAmount;
  public String deliveryAmount;
  //差价
  public String misMatchAmount;
  public List<CartPayOrderSkuReq> selectedSkus;
  public List<CartPayOrderPackageReq> selectedPackages;
  //无需登录
  public int ifDirectDelivery;
  //是否调拨单
  public int supplierPaymentType;
}
