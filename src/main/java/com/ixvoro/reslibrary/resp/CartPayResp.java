/*
 * Top-level checkout data: the contact address, one AffirmOrderResp per pre-order, and the
 * available payments. It also carries the same amount, coupon and points fields as
 * CartPayDiscountResp.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartPayResp {
    //用户地址
    public UserAddressResp contact;
    public int payType;//支持支付类型
    public List<AffirmOrderResp> preOrderList;
    //可以使用的支付方式
    public PayMethodArrayResp availablePayments;
    public int willDrinkSplit;
    //渠道组合支付
    public boolean isCombineSelfNdc;
    //结算的金额
    public String pointDeductAmount;
    public String actualAmount;
    public String sumActualAmount;
    public List<CouponActiveModel> couponGroupList;
    public List<AffirmOrderCouponResp> couponDeductList;
    public boolean isVantageSelect;
    public int totalPoints;
    public int useablePoints;


    /**
     * Starts at -1, so an object where the field was never assigned is distinct from one holding
     * 0.
     */
    public int donateError = -1;
    // 选择优惠显示
    public boolean isBenefitSelect = true;
}
