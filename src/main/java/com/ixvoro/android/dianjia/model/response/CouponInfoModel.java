/*
 * One applied coupon's title, deducted amount and end Date; the class is Serializable.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;
import java.util.Date;

public class CouponInfoModel implements Serializable  {
    public String couponName;//优惠券标题
    public String couponDeductAmount;//优惠的钱
    public Date endTime;//结束时间
}
