/*
 * User profile: names, token and rToken, shop and area, points, level, coupon count, several flags
 * and a contact address.
 */
package com.ixvoro.android.dianjia.model.response;

public class UserModel {
    public String type;
    public String memberName;
    public String nameCN;
    public String nickName;
    public String carType;
    public String token;
    public boolean isShowProcotolDialog;
    public String rToken = null;
    public String shopName;
    public String franchisees;
    public String salesman;
    public long memberId;
    public long createTime;
    /**
     * enable is set to 0, the same as the Java default, so an unset value reads as 0.
     */
    public int enable = 0;
    public int areaId;
    public String areaName;
    public int points;
    public int memberLevel;
    public int enableCouponNum;//可用优惠券张数
    public int floor;//门店楼层
    public int organizationType;
    /***拉卡拉 0 否 1是*/
    public boolean isSupMember;

    public AddressModel contact;

}
