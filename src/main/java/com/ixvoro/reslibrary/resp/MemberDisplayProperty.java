package com.ixvoro.reslibrary.resp;

public class MemberDisplayProperty {

    /**
     * Balance arrives as a String here, not as a number.
     */
    public String accountAmount;//余额
    public int memberLevel;//会员等级
    public String memberName;//会员名称
    public String nameCN;//市场名称
    public int participateEntranceStatus;//进店倒计时控制 0 可以进店 1 报名不通过 2 报名待审核可进店 3 到了日期
    public int points;//可用积分
    public int canUseCouponNum;//可用优惠券数量

}
