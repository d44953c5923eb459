/*
 * Member profile: consent flag, id, names, level, region, usable coupon count, entrance status,
 * referrer and points. id is a boxed Long, so it can be null when absent, while the int fields
 * default to 0.
 */
package com.ixvoro.android.dianjia.model.response;

public class MemberInfoModel {

    public int agreeServiceTerm;
    public Long id;
    public String memberName;
    public String nameCN;

    // 会员等级 0：普通会员；3：优质会员
    public int organizationType;

    // 省、市、地市
    public String province;
    public String city;
    public String areaName;

    // 可用优惠券数量
    public int canUseCouponNum;

    /**
     * 参与入口状态
     * 0:不显示入口
     * 1.参与入口需要绘图、签过协议的时候显示
     * 2.参与入口参与成功的时候显示
     * 3.参与入口参与失败的时候显示
     */
    public int participateEntranceStatus;

    //推荐人会员
    public String refferer;

    //云积分
    public int points;

}
