/*
 * One group's order inside SubmitOrdersReq: contact id, floor and send time, warehouse and
 * supplier, SKU, package and donation lines, amounts as strings, and point, rebate and coupon
 * deduction choices.
 */
package com.ixvoro.reslibrary.req;

import com.ixvoro.reslibrary.resp.CartOrderRebate;

import java.util.List;

public class SubmitOrderReqModel {
  /**
   * 地址id	无需登录否
   */
  public Long contactId;
  public int floor;

  public int needDeliverGoodsToFloor;
  /**
   * 订单备注	无需登录否
   */
  public String remark;
  /**
   * 送货时间	无需登录否
   */
  public long sendTime;
  /**
   * 店内取货仓库ID	无需登录否
   */
  public String warehouseCode;
  public String warehouseName;
  /**
   * 供应商ID	必填
   */
  public String supplierCode;
  public String supplierName;
  /**
   * Uses the same line types as CartPayOrderReq, so lines built for the cart can be sent here
   * without conversion.
   */
  public List<CartPayOrderSkuReq> selectedSkus;
  public List<CartPayOrderPackageReq> selectedPackages;
  public List<CartPayDonateReq> donateItem;
  /**
   * 支付总价	必填
   */
  public String actualAmount;
  /**
   * 余额抵扣	无需登录否
   */
  public String accountAmount;
  //是否使用积分抵扣
  public boolean enablePointDeduct;
  public int ifDirectDelivery;

//消费累积返利券使用示例
  public List<CartOrderRebate> orderRebateCouponList;


  //抵扣
  public String paymentMode;

  public List<CouponActiveInfoReq> selectCouponList;//限时活动

  //积分抵扣
  public double usedPointDeduct;

}
