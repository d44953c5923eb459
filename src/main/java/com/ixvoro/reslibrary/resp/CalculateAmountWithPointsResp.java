/*
 * Holds the result of an amount calculation with points: actual and summed amounts, coupon and
 * point deductions as strings, coupon groups, and total and usable points.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CalculateAmountWithPointsResp {

    public String actualAmount;
    public String couponDeductAmount;
    public List<CouponActiveModel> couponGroupList;
    public String pointDeductAmount;
    public String sumActualAmount;
    public List<AffirmOrderCouponResp> couponDeductList;
    public int totalPoints;
    public int useablePoints;

}
