/*
 * Holds the full detail of one order: codes and times, receiver address, amounts, payment,
 * delivery and driver data, supplier data, and invoice and complaint states. It also nests lists
 * of items, shipments, promotions, coupon deductions and return orders. Many money values are kept
 * as text, and many states as small int or string codes, so readers must parse or compare them by
 * their own types. toString renders every field declared in this class in a fixed order. String
 * fields go in single quotes, and nested objects and lists are rendered through their own
 * toString.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * Extends the adapter base, so the object also carries the inherited isShow and itemType, which
 * toString leaves out.
 */
public class OrderDetailResp extends OrderDetailAdapterModel {
    /**
     * Boxed Long, so it is null when unset, while the primitive createTime below reads 0 instead.
     */
    public Long id;
    public long createTime;//创建订单时间
    public String orderCode;
    public List<OrderExpressResp> orderExpressVOList; //物流List
    /**
     * Boxed and null when unset. It is a separate field from the primitive feedbackPoint further
     * down, and toString prints both.
     */
    public Long feebackPoints;//获赠积分
    public String receiver;//收款人
    public String mobilePhone;
    public String telephone;
    public String province;
    public String city;
    public String county;
    public String township;
    public String street;
    /**
     * The amounts in this block are strings, so any sum or comparison needs parsing first.
     */
    public String totalAmount;//总金额
    public String pointDeductAmount;//商品积分抵扣金额
    public String actualAmount;//实付金额
    /**
     * Order, pay and deliver statuses are strings, not ints, so compare them as text.
     */
    public String orderStatus;//订单状态
    public String payStatus;//支付状态
    public String warehouseCode;
    public String finishedAmountStr;//实付金额
    public String salesmanName;//业务员名字
    public String salesmanContactInfo;//业务员联系方式
    public String deliverStatus;//发货状态
    public String buyerRemark;//买家备注
    public String paymentMode;//支付方式
    public List<OrderDetailSkuResp> orderItem;//产品sku list
    public List<CartPromotionResp> promots;//优惠券
    public String couponName;
    public String couponDeductAmount;//优惠券抵扣金额
    public int pushStatus;//推送状态
    public long deliverTime;//发货时间
    public long driverScanOrderTime;//配送司机发货时间（驾驶员扫描时间）
    public int orderProgress;//物流000待拣
    public String deliverName;//    送货员 姓名
    public String deliverMobile;//    送货员 电话
    public String deliverCarType;//配送车型
    public String deliverCarNumber;//配送车号
    /**
     * Starts as true, so an object whose value is never assigned reports true.
     */
    public boolean returnCoupon = true;//后端判断接口
    public String orderProgressName;//物流进度
    public int invoiceFrontStatus;//1:(可开票)开票中其他是（不可开票/已开票）
    public int returnStatus;//0:无售后处理，1，退货处理中 2：售后处理结束
    public int cancelStatus;//0取消状态 1取消中
    /**
     * A single return order is held here and a list at orderReturnList below, and the two have
     * different element types.
     */
    public OrderReturnSimpleResp orderReturn;
    /**
     * Primitive, so it reads 0 when no value was assigned.
     */
    public long orderInvoiceId;//有值可申请换票
    public String invoiceSerialNumber;//发票号
    public int hasDonation;//捐赠 1：是 0否
    public int adviceStatus;//投诉状态 0，申请投诉 1 投诉中 2投诉完成'
    public List<OrderReturnSimpleVOResp> orderReturnList;//退货List

    /**
     * 0：无状态
     * 1：代表有可货到付款的券，使用后包含货到付款支付方式
     * 2：代表取消货到付款券，去除货到付款支付方式
     */
    public List<AffirmOrderCouponResp> couponDeductList;
    /**
     * needDeliverGoodsToFloor and ifDirectDelivery are int flags that read 0 when unset.
     */
    public int needDeliverGoodsToFloor;//需要送货到楼层
    public int ifDirectDelivery;//是否具备直送权益（0：不具备，1：具备）
    public String phoneNumber;// 供应商电话
    public String supplierCode;//供应商code
    public String supplierName;//供应商名称
    /**
     * Starts at -1 instead of the 0 that other long times get, so a check for -1 shows that no
     * send time was assigned.
     */
    public long sendTime = -1;//老版本没有发货时间返回为空 ，默认-1 走老消息提醒
    /**
     * serverCurrentTime and unpaidOrderExpireTime are primitives and both read 0 when unset.
     */
    public long serverCurrentTime;//服务器当前时间
    public long unpaidOrderExpireTime;//承接上面的未支付超时时间
    public String otherPayment;//微信支付金额
    public String walletPayment;//余额支付金额
    public int returnPaymentType;//支付类型 1微信支付、2支付宝支付
    public String shortageAmount;//缺货金额
    public long feedbackPoint;//使用的积分
    /**
     * Held as a string, so its 0 and 1 codes must be compared as text.
     */
    public String orderSource;//0:普通订单 1:新零售订单

    /**
     * Labels follow an order that differs from the field order, and the orderSource label is
     * written as OrderSource.
     */
    @Override
    public String toString() {
        return "OrderDetailResp{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", orderCode='" + orderCode + '\'' +
                ", orderExpressVOList=" + orderExpressVOList +
                ", feebackPoints=" + feebackPoints +
                ", receiver='" + receiver + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", telephone='" + telephone + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", township='" + township + '\'' +
                ", street='" + street + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", pointDeductAmount='" + pointDeductAmount + '\'' +
                ", actualAmount='" + actualAmount + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", deliverStatus='" + deliverStatus + '\'' +
                ", buyerRemark='" + buyerRemark + '\'' +
                ", paymentMode='" + paymentMode + '\'' +
                ", orderItem=" + orderItem +
                ", promots=" + promots +
                ", couponName='" + couponName + '\'' +
                ", couponDeductAmount='" + couponDeductAmount + '\'' +
                ", pushStatus=" + pushStatus +
                ", deliverTime=" + deliverTime +
                ", driverScanOrderTime=" + driverScanOrderTime +
                ", orderProgress=" + orderProgress +
                ", deliverName='" + deliverName + '\'' +
                ", deliverMobile='" + deliverMobile + '\'' +
                ", deliverCarType='" + deliverCarType + '\'' +
                ", deliverCarNumber='" + deliverCarNumber + '\'' +
                ", orderProgressName='" + orderProgressName + '\'' +
                ", finishedAmountStr='" + finishedAmountStr + '\'' +
                ", returnStatus=" + returnStatus +
                ", orderReturn=" + orderReturn +
                ", invoiceFrontStatus=" + invoiceFrontStatus +
                ", orderInvoiceId=" + orderInvoiceId +
                ", invoiceSerialNumber='" + invoiceSerialNumber + '\'' +
                ", cancelStatus=" + cancelStatus +
                ", hasDonation=" + hasDonation +
                ", adviceStatus=" + adviceStatus +
                ", couponDeductList=" + couponDeductList +
                ", needDeliverGoodsToFloor=" + needDeliverGoodsToFloor +
                ", ifDirectDelivery=" + ifDirectDelivery +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", sendTime=" + sendTime +
                ", serverCurrentTime=" + serverCurrentTime +
                ", unpaidOrderExpireTime=" + unpaidOrderExpireTime +
                ", otherPayment='" + otherPayment + '\'' +
                ", walletPayment='" + walletPayment + '\'' +
                ", returnPaymentType=" + returnPaymentType +
                ", orderReturnList=" + orderReturnList +
                ", shortageAmount='" + shortageAmount + '\'' +
                ", feedbackPoint=" + feedbackPoint +
                ", warehouseCode='" + warehouseCode + '\'' +
                ", returnCoupon=" + returnCoupon +
                ", OrderSource='" + orderSource + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                ", salesmanContactInfo='" + salesmanContactInfo + '\'' +
                '}';
    }
}
