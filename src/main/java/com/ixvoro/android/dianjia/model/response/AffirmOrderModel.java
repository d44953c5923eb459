/*
 * Confirmation data for one supplier's order before submission: delivery time pairs, contact,
 * items, matched promotions, counts, supplier details, coupons, points, amounts and gifts. The
 * class is Serializable so it can be carried whole.
 */
package com.ixvoro.android.dianjia.model.response;

import com.ixvoro.android.dianjia.model.request.DonateRequest;

import java.io.Serializable;
import java.util.List;

public class AffirmOrderModel implements Serializable {
    /**
     * Fixed UID, so Java does not derive one from the class shape.
     */
    private static final long serialVersionUID = -1L;
    public List<OrderSendTimeModel> sendTimePairList;
    /**
     * AddressModel is Serializable too, which this field needs to be written out.
     */
    public AddressModel contact;
    public List<PreOrderItemVOModel> orderItems;
    public List<ShoppingCartPromptVOModel> matchPromot;
    public int skuCount;
    public int donationCount;
    public String supplierName;
    public String supplierShortName;
    public String supplierCode;
    public int supplierPaymentType; //1:账期 2:账户
    public int ifDirectDelivery;
    //订单总金额
    public String totalAmount;

    //所有优惠券的活动信息
    public List<CouponActiveModel> couponGroupList;

    //拥有的积分
    public int totalPoints;

    //可用积分
    public int useablePoints;

    public int floor;

    /**
     * A String like the other money fields here, not a number.
     */
    public String pointDeductAmount;

    //优惠卷信息
    public List<CouponInfoModel> couponDeductList;

    //订单实际交易金额  使用余额之前的价格
    public String actualAmount;

    public List<DonateRequest> donateItem;
}
