package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 优惠券码 兑换优惠券的Response
 *
 */

public class ExchangeCouponResp {
    //兑换结果code
    //0为兑换成功 1为兑换失败 2为验证码次数已超限制 3验证码错误 4优惠券不存在 5临时券已过期 6兑换码错误 7已获得相同优惠券 10为优惠券已过期 11为优惠券不在使用有效期内
    public int status;
    //兑换结果说明
    public String message;
}
