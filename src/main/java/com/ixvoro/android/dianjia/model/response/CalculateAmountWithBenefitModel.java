/*
 * Amounts recalculated with benefits applied: coupon deductions and groups, point deduction,
 * actual and summed amounts, and point balances.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CalculateAmountWithBenefitModel {

    public List<CouponInfoModel> couponDeductList;
    public List<CouponActiveModel> couponGroupList;
    public String pointDeductAmount;
    public String actualAmount;
    public String sumActualAmount;

    //优惠券抵扣总金额
    public String couponDeductAmount;

    //拥有的积分
    public int totalPoints;

    //可用积分
    public int useablePoints;
}
