package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;
import java.util.Date;

public class CouponMemberModel implements Serializable {
    /**
     * Fixed at -1 like the other Serializable models here, so keep it.
     */
    private static final long serialVersionUID = -1L;
    public String couponName;//礼包名称
    public String couponCode;//礼包编码
    public String memberCouponCode;//会员的券编码
    public int getway;//1 领取 2 抢光 3.已经领取 4已经使用 5已经过期
    public String remark;//礼包使用范围
    public String couponDeductAmount;//礼包抵扣金额
    public Date startTime;//开始时间
    public Date endTime;//结束时间
    public int status;
}
