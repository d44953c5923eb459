/*
 * Holds the full detail of one order as public fields: amounts, buyer and receiver contacts,
 * delivery, invoice, status codes and nested lists of items, coupons and promotions. It has no
 * logic, so every rule about these values lives in the code that fills or reads it.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

public class OrderDetailModel {
    /**
     * Boxed Long, so an absent id stays null, unlike the primitive fields below.
     */
    public Long    id;
    public Long    feebackPoints;
    /**
     * Money values are strings, so any arithmetic on them needs parsing first.
     */
    public String  totalAmount;
    public String  couponDeductAmount;
    public String  pointDeductAmount;
    public String  actualAmount;
    public String  paymentMode;
    public String  otherPayment; //货到现付金额， 货到支付方式 1 表示现金
    public String  walletPayment;
    public String  buyerRemark;
    public String  receiver;
    public String  phoneNumber;
    public String  mobilePhone;
    public String  telephone;
    public int     invoiceFrontStatus;
    public int     returnStatus;
    public String  orderCode;
    public String  supplierName;
    public String  supplierCode;
    public int     hasDonation; // 是否有赠品 0-没有，1-有赠品 只要有一个为是则为是
    /**
     * As an int this defaults to 0, so a value that is never set reads as not cancellable.
     */
    public int     cancelStatus; //订单是否可以取消订单:0.不可取消，1可取消
    public long    unpaidOrderExpireTime; //未付款订单失效时间
    public String  invoiceSerialNumber;  //纸质发票序列号
    public int     adviceStatus;    //评价状态 0.不可评价，1,可评价
    public Date    createTime;
    public int pushStatus; //发票信息返回结果，-2失败，-1全部成功，0初始化,1推送中
    public long orderInvoiceId;
    public String  deliverCarNumber;
    public String deliverCarType;
    public String deliverMobile;
    public String deliverName;
    public String orderProgressName; //发货状态
    /**
     * An unset int reads as 0, which this scheme treats as picking in progress.
     */
    public int orderProgress; //  订单进程0: 正在拣货,1:正在审核,2:拣货完成,3:正在配送,4:订单异常,5:已收货
    public int needDeliverGoodsToFloor;        //2: 是否需要到付需要送货到楼层
    public String deliverStatus; //特殊订单信息
    public String orderStatus; //订单状态
    public int ifDirectDelivery;//该字段表明 有没有经过直送条件筛选。 1 是直送 0 不是直送
    public String payStatus;//1标识已支付
    /**
     * Reference fields such as these lists stay null when nothing fills them.
     */
    public List<ShoppingCartPromptVOModel> promots;
    public List<CouponInfoModel> couponDeductList;
    public List<OrderItemVOModel> orderItem;
    public long serverCurrentTime;
    public String finishedAmountStr;
    public OrderReturnSimpleVOModel orderReturn;
    /**
     * The -1 default holds only until the field is overwritten.
     */
    public long sendTime = -1;//给后台的，默认-1 表示配送优先

    public String province;
    public String city;
    public String county;
    public String street;
    public String couponName;
    public String township;
}
