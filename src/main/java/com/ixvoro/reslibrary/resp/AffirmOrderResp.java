/*
 * Describes one pre-order for a single supplier and warehouse: its SKU lines, matched promotions,
 * donated items, amounts, points, coupon groups and delivery times. Amounts are strings and point
 * counts are ints. The class is Serializable, so Java serialization succeeds only if every
 * referenced object is Serializable too. That includes the list elements: AffirmOrderSkuResp,
 * AffirmOrderCouponResp and CouponActiveModel are.
 */
package com.ixvoro.reslibrary.resp;

import com.ixvoro.reslibrary.req.CartPayDonateReq;

import java.io.Serializable;
import java.util.List;

public class AffirmOrderResp implements Serializable {
    public String supplierName;
    public String supplierCode;
    public String warehouseName;
    public String warehouseCode;
    public int skuCount;
    public List<AffirmOrderSkuResp> orderItems;
    public List<CartPromotionResp> matchPromot;
    public String totalAmount;
    public String actualAmount;
    public int payType;

    public String supplierShortName;

    public int supplierPaymentType;

    public boolean needFloor;
    public int floor;

    // 下单赠其他商品
    public List<CartPayDonateReq> donateItem;

    public String pointDeductAmount;//积分抵扣金额
    public List<AffirmOrderCouponResp> couponDeductList;//优惠券抵扣金额列表
    public int totalPoints;      //总积分
    public int useablePoints;    //可用积分

    public boolean isVantageSelect;
    public String remark;

    public List<CouponActiveModel> couponGroupList;

    public int donationCount;   //下单赠送商品数量

    public List<OrderSendTimeModel> sendTimePairList;

    public int ifDirectDelivery;//1:直接配送 0:正常配送

    /**
     * Starts true, unlike the other booleans here, which default to false. CartPayDiscountResp and
     * CartPayResp give the same field the same default.
     */
    public boolean isBenefitSelect = true;
    public boolean enableDisplayDiscount;//是否可显示优惠信息
}
