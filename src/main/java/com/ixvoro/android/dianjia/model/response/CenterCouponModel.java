package com.ixvoro.android.dianjia.model.response;

/**
 * canTake and canUse are 1/0 ints; 0 is also the unset default, so "no" and "missing" look alike.
 */
public class CenterCouponModel {
    //couponName	优惠券名称	String
    public String couponName;
    //discount	折扣金额	String
    public String discount;
    //type	优惠券类型	int
    public int type;
    //imageUrl	图片地址	String
    public String imageUrl;
    //regulationId	规则Id   0:所有商品
    public int regulationId;
    //couponCode	优惠券编码	String
    public String couponCode;
    //couponDescription	优惠券描述	String
    public String couponDescription;
    //amount	购满活动金额	Integer
    public int amount;
    //daySpan	发放后减去的天数	Integer
    public int daySpan;
    //canTake	是否可以领	int	1可以领 0不可以领
    public int canTake;
    //canUse	是否可以用	int	1可以用 0不可以用
    public int canUse;
    //packageTypeName	礼包类型名字	String
    public String packageTypeName;
    //packageTypeNum	礼包类型数字	int
    public int packageTypeNum;
    //nextTime	下次领取的时间	String
    public String nextTime;
//useRange	规则适用范围	String
    public String useRange;
    //useConditionStr	使用条件文案	String
    public String useConditionStr;
    /**
     * A String beside the int amount above; parse it before comparing.
     */
    public String amountStr;
    //useRules	使用规则	String
    public String useRules;
    //useCondition	使用条件	int
    public int useCondition;

    /**
     * A long here, matching CouponDetailModel.conversionAreaSkuId.
     */
    public long conversionAreaSkuId;
}
