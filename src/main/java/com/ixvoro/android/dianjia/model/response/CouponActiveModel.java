/*
 * A coupon activity group with its title, id, remark, use limit and coupons. Its clone copies the
 * coupon list, so edits to a copy's coupons leave the original's coupons unchanged.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponActiveModel implements Serializable, Cloneable {
    public String groupTitle;//成单活动标题
    public long limitActiveId;//成单活动ID
    public List<CouponDetailModel> couponList;//优惠券
    public String remark;//活动备注信息
    public int useLimit;//是否限制单券使用

    @Override
    public CouponActiveModel clone() throws CloneNotSupportedException {
        CouponActiveModel couponActiveModelClone = (CouponActiveModel) super.clone();
        if (couponList != null) {
            couponActiveModelClone.couponList = new ArrayList<>();
            for (CouponDetailModel couponDetailModel : couponList) {
                CouponDetailModel couponDetailModelClone = (CouponDetailModel) couponDetailModel.clone();
                couponActiveModelClone.couponList.add(couponDetailModelClone);
            }
        }

        return couponActiveModelClone;

    }
}
