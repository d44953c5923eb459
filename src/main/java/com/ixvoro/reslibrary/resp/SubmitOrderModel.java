package com.ixvoro.reslibrary.resp;

public class SubmitOrderModel {
    public String orderCode; //订单编码
    /**
     * String codes, so compare as text, e.g. "2" for paid.
     */
    public String payStatus; //支付状态，1:未支付,2:已支付,3:支付失败,4:支付成功待确认,5:支付超时，取消支付
    public String payAmount; //支付金额
    public String couponAmount; //优惠金额
    public int ifDirectDelivery; //是否直发（外采订单） 1 直发 0非直发
    public int couponNumber; //优惠券总张数（领取总张数）
    public String couponReminder;//优惠券领取提示语
    public String couponDetail; //优惠券详情
}
