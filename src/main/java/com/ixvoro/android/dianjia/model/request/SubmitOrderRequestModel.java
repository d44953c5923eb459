/*
 * Gathers what one supplier's order submission carries: contact, selected coupons, packages and
 * SKUs, gifts, rebate coupons, payment, remark, amounts, delivery and floor options, send time and
 * point deduction.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.SelectedSkuVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartOrderRebate;

import java.util.List;

public class SubmitOrderRequestModel {
    public String accountAmount;
    /**
     * Boxed Long, so an unset contact stays null, while the primitive fields here default to 0.
     */
    public Long contactId;
    public List<CouponActiveInfoRequestModel> selectCouponList;
    public List<SubmitPackageModel> selectedPackages;
    public List<SelectedSkuVOModel> selectedSkus;
    public String paymentMode;
    public String supplierCode;
    public String supplierName;
    public String remark;
    public String actualAmount;
    public int ifDirectDelivery;
    public List<DonateRequest> donateItem;
    public List<ShoppingCartOrderRebate> orderRebateCouponList;
    public int floor;
    public int needDeliverGoodsToFloor;
    public long sendTime;

    public double usedPointDeduct;

    /**
     * Defaults to false, so point deduction stays off unless it is set.
     */
    public boolean enablePointDeduct;



}
