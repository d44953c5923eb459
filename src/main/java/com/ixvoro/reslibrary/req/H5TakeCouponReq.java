/*
 * Coupon-taking parameters: control id, coupon block code, coupon count, new-subject activity code
 * and index.
 */
package com.ixvoro.reslibrary.req;

/**
 * 页面组件落地页领取优惠券H5领券params
 */
public class H5TakeCouponReq {
    public long takeCouponControlId;
    public String couponBlockCode;
    public int couponNum;
    /**
     * 新品模块特殊处理（值跟正常的要相反，0有效，需要传1）
     * 1：非新品专题
     * 2：新品专题
     */
    public String newSubjectActivityCode;
    //添加内容分类
    public int index;
}
