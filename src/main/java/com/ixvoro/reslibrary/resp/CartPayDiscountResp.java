/*
 * Holds checkout discount data: the actual amount, coupon groups and deductions, point deduction
 * and point counts, and two selection flags. isBenefitSelect defaults to true.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartPayDiscountResp {

    public String actualAmount;
    public List<CouponActiveModel> couponGroupList;
    public List<AffirmOrderCouponResp> couponDeductList;
    public String pointDeductAmount;
    public int totalPoints;
    public int useablePoints;

    public boolean isVantageSelect;

    public boolean isBenefitSelect = true;
}
