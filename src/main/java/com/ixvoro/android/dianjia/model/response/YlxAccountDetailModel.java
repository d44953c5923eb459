package com.ixvoro.android.dianjia.model.response;

/**
 * Money fields such as totalIncome, frozenAmount and lastMonthRewardAmount are Strings, so
 * arithmetic needs parsing first. Counts and status codes are ints that read 0 when unset, and 0
 * is also a listed status value.
 */
public class YlxAccountDetailModel {

    /**
     * 地址省
     */
    public String province;

    /**
     * 地址市
     */
    public String city;

    /**
     * 地址区县
     */
    public String county;

    /**
     * 详细地址
     */
    public String detailAddress;

    /**
     * 店主账户
     */
    public String shopkeeperName;

    /**
     * 店铺名称
     */
    public String shopName;

    /**
     * 联系电话
     */
    public String contact;

    /**
     * 状态
     * 0：未配置余量体
     * 1：已配置余量体
     */
    public int status;

    /**
     * 状态名称
     */
    public String statusName;

    /**
     * 推广码
     */
    public String promoteCode;

    /**
     * 总收益
     */
    public String totalIncome;

    /**
     * 冻结金额
     */
    public String frozenAmount;

    /**
     * 推广人总数量
     */
    public int invitationNum;

    /**
     * 邀请码
     */
    public String invitationCode;

    /**
     * 已推广的订单量
     */
    public int releasedOrderNum;

    /**
     * 总共有效推单量
     */
    public int totalReleasedOrderNum;

    /**
     * 上月已推单的订单量
     */
    public int lastMonthRewardOrderNum;

    /**
     * 上月已推单的收益
     */
    public String lastMonthRewardAmount;

    /**
     * 是否签收
     * 1：已签收
     */
    public int isOrder;

    /**
     * 是否赠送免费空间
     * 0：申请
     * 1：已申请，未赠送
     * 2：已赠送
     */
    public int isFreeSpace;

}
