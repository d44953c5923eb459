/*
 * Amount calculation input: the chosen coupons, SKUs, packages and direct SKUs, plus whether point
 * deduction is on and how many points are used.
 */
package com.ixvoro.reslibrary.req;

import com.ixvoro.reslibrary.resp.CalculateAmountWithPointsChildModel;

import java.util.List;

public class CalculateAmountWithPointsReq {
  public List<CouponActiveInfoReq> selectCouponList;
  public List<CartPayOrderSkuReq> selectedSkus;
  public List<CartPayOrderPackageReq> selectedPackages;
  public List<CalculateAmountWithPointsChildModel> selectedDirectSku;
  public boolean enablePointDeduct;
  public int usedPointDeduct;
}
