package com.ixvoro.android.dianjia.model.request;

/**
 * index and takeCouponControlId are 0 unless set.
 */
public class NewSubjectTakeCouponModel {

    public String couponBlockCode;  // 优惠券代码
    public int couponNum;   // 优惠券领取数量
    public int index;  // 操作下标
    public String newSubjectActivityCode;   // 新定义专题活动代码  这里赋值 = activeCode（活动代码）同时也是 分享的hashId
    // 控件唯 一id
    public int takeCouponControlId;
}
