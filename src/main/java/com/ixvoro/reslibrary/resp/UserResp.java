package com.ixvoro.reslibrary.resp;

public class UserResp {

    public String token;
    /**
     * Second token kept beside token; store and clear the two together.
     */
    public String rToken;
    public long memberId;//用户ID
    public String memberName;//用户名称
    /**
     * String, although the codes are numeric, so compare as text.
     */
    public String type; //凭证     //1、微信，2、统一账户
    public String salesman;//业务员
    public String franchisees;//加盟商
    public String carType;//车型
    public String shopName;//门店名称
    public String nameCN;//该字段作废
    public String areaName;//区域名称
    public int points; //积分
    public int enableCouponNum; //可领取优惠券数
    public int organizationType;//车型 登录微信
    public long createTime;//创建时间
    public UserAddressResp contact;//地址对象
    public long areaId;//区域ID
    /**
     * Here 0 means usable, the opposite of ServiceModel, where 1 means usable.
     */
    public int enable;//是否可用 0 可用    1 不可用
    public int memberLevel;  // 会员级别   0:注册会员，1:黄金会员，2:铂金会员，3:钻石会员
    public boolean isSupMember;  //供应商是否显示隐藏字段:"隐藏抢购，亚萌诚聘"   true是隐藏
    public int floor;  //0：首页 122：专题活动1 123：专题活动2
    public boolean isAgreeUserProtocol;  //是否同意用户使用协议

}
