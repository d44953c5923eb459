package com.ixvoro.reslibrary.resp;

public class MemberInfoResp {

    /**
     * id is a boxed Long, so it is null when the response omits it.
     */
    public Long id;//会员id
    public String province;
    public String city;
    public String areaName;
    public String memberName;//名称
    public String refferer;//推荐人
    public String nameCN;//市场名称
    public int memberLevel;//会员等级
    public int organizationType;//经销商类型 0 省代，1市代，2县代，3优选供应商,4服务商,
    public int agreeServiceTerm;// 是否同意会员服务协议    0：否 1：是
    public int canUseCouponNum;//可用优惠券数
    public int participateEntranceStatus;//进店倒计时控制 0 可以进店 1 报名不通过 2 报名待审核可进店 3 到了日期
    public int points;//积分
}
