/*
 * Summary of one order for list screens: status codes, amounts, payment, images and any return.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

public class OrderVOModel {
    /**
     * Boxed Long, so it can be null when absent.
     */
    public Long  id;
    public String  orderStatus;
    public String  paymentMode;
    public String finishedAmountStr;
    public String  paymentModeName;
    public String actualAmount;
    public String walletPayment;
    public String dianjiaPaySign;
    public String  otherPayment; //货到现付金额， 货到支付方式 1 表示现金
    public String  orderCode;
    public int returnStatus;
    public String deliverStatus; //特殊订单信息
    /**
     * Primitive ints here read as 0 when never set, which for cancelStatus means not cancellable
     * and for orderProgress means picking.
     */
    public int count;
    public int adviceStatus;
    public Date createTime;
    public String phoneNumber;
    public String payStatus;//1标识已支付
    public List<String> imageUrls;
    public int cancelStatus; //订单是否可以取消订单:0.不可取消，1可取消
    public long unpaidOrderExpireTime; //未付款订单失效时间
    public int orderProgress; //  订单进程0: 正在拣货,1:正在审核,2:拣货完成,3:正在配送,4:订单异常,5:已收货
    public String orderProgressName; //发货状态
    public int ifDirectDelivery; //该字段表明 有没有经过直送条件筛选。 1 是直送 0 不是直送
    /**
     * Null when the data holds no return.
     */
    public OrderReturnSimpleVOModel orderReturn;

    /**
     * Same name and type as the commented pushStatus in OrderDetailModel, but this class gives it
     * no codes.
     */
    public int pushStatus;
}
