package com.ixvoro.android.dianjia.model.response;

public class FormalTakeCouponModel {

    /**
     * status : 领取状态
     * brandTabCode : 优惠券标签
     */

    public int status;
    public String brandTabCode;
}
