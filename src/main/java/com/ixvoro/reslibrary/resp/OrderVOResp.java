package com.ixvoro.reslibrary.resp;

import java.util.List;

public class OrderVOResp {

    public int count;//是否有现购
    public Long id;//订单id
    public long createTime;//生成订单时间
    public String orderCode;//订单号
    public String actualAmount;//实付金额
    public String orderStatus;//订单状态
    public String payStatus;//支付状态
    public String deliverStatus;//发货状态
    public String paymentMode;//支付方式
    public String paymentModeName;//支付方式名称  微信支付/货到付款/余额支付
    public String phoneNumber;// 供应商电话
    public int pushStatus;//推送状态
    public int orderProgress;//物流000待拣
    public String orderProgressName;//物流进度
    /**
     * Named servertime here but serverCurrentTime in OrderDetailResp and OrderResp.
     */
    public long servertime;//当前服务器时间
    public int returnStatus;//0:无售后处理，1，退货处理中 2：售后处理结束
    public OrderReturnSimpleVOResp orderReturn;
    public List<OrderReturnSimpleVOResp> orderReturnList;//退货List
    public int cancelStatus;//0 取消状态  1取消中
    public long unpaidOrderExpireTime;//承接上面的未支付超时时间
    public int ifDirectDelivery;//是否具备直送权益（0：不具备，1：具备）
    public int adviceStatus;//投诉状态 0，申请投诉 1 投诉中 2投诉完成'
    public String otherPayment;//微信支付金额
    public String walletPayment;//余额支付金额
    public String warehouseCode;
    public List<String> imageUrls;//图片url
    public String warehouseName;
    /**
     * A String code, as in OrderDetailResp, so compare it as text, not as an int.
     */
    public String orderSource;//"0:普通订单 1:新零售订单  'orderType':0
    public String dianjiaPaySign;//0 普通银行卡(空和null) 1分期 2免密 3分期+免密 4分期+免密+现金
    public boolean initData;//是否从购物车
    public String finishedAmountStr;//实付金额

    /**
     * Starts true, so a response without this field leaves coupon return allowed.
     */
    public boolean returnCoupon = true; //后端判断接口，掌柜券是否可以退回 (0主动: 可以退 1超时退回:不可以)

}
