package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class CouponDetailModel implements Serializable, Cloneable {
    /**
     * Fixed at -1; changing it breaks reading previously serialised instances.
     */
    private static final long serialVersionUID = -1L;
    public long id;//优惠券id
    public String amountStr;//使用范围
    public long activeId;//优惠券属性id
    public String couponCode;
    public String couponName;//优惠券标题
    public String useConditionStr;//使用条件
    public String useRules;//规则描述
    public String memberCouponCode;//优惠券code
    public String discount;//优惠券抵扣金额
    public String icon;
    public int status;//优惠券状态 1未开始 2抢光了 3可以用 4已经使用 5 已失效
    public int type;//优惠券类型: 1金额，2网点 4 品牌
    public String useRange;
    /**
     * Boxed Longs, so missing times stay null; unbox only after a null check.
     */
    public Long startTime;//开始时间
    public Long endTime;//结束时间
    public boolean showDetail;//是否显示详情
    public int defaultSelect;//是否默认当前优惠券，购物车结算页
    public String description;
    public long conversionAreaSkuId;//兑换sku_id

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A field copy is enough, because every field is a primitive or an immutable type.
        return super.clone();
    }
}
