/*
 * Holds one coupon as public fields: codes, type, display texts, activity id, selection and status
 * flags, and an optional start and end time. It can be serialized and shallow-cloned.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;

/**
 * 优惠券数据
 *
 */
public class CouponDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = -1L;
    public String memberCouponCode;
    public long id;
    //导购优惠券码
    public String couponCode;
    //导购优惠券类型 优惠券类型：1单品 2类目 3品牌 4选品组 5商品通用
    public int type;

    public String description;
    public String couponName;
    public String discount;
    public String icon;

    public String useRange;
    public String useRules;
    public String useConditionStr;
    public String amountStr;
    public long activeId;//活动ID


    public int defaultSelect;
    //展示排序的时候 需要过滤
    public int status;

    public boolean showDetail;
    public Long startTime;
    public Long endTime;
    public long conversionAreaSkuId;
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone succeeds because the class implements Cloneable. The copy shares the same
        // String and Long references as the source.
        return super.clone();
    }
}
