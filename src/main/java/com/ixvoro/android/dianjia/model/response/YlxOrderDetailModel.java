package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

/**
 * Holds every field of YlxOrderModel plus more, without extending it, so a field added to one
 * class is not added to the other. orderTime is a java.util.Date, so the deserializer has to parse
 * the server's date format.
 */
public class YlxOrderDetailModel {

    /**
     * 会员姓名
     */
    public String memberName;

    /**
     * 会员电话
     */
    public String memberMobile;

    /**
     * 实付金额
     */
    public String payPrice;

    /**
     * 付款方式
     */
    public String payMethodName;

    /**
     * 备注
     */
    public String remark;

    /**
     * 下单时间
     */
    public Date orderTime;

    /**
     * 订单条码
     */
    public String amount;

    /**
     * 版本
     */
    public int version;

    /**
     * 收货方式
     * 0：自提
     * 1：自由派送
     * 2：同城配送
     * 3：顺丰&邮政送货至家
     * 4：门店自提
     * 5：平台配送
     */
    public long transDate;

    /**
     * 服装件数
     */

    public int clothingCount;

    /**
     * 付款状态
     * 0：未支付
     * 1：已支付
     */

    public int payStatus;

    /**
     * 付款状态名称
     */

    public String payStatusName;

    /**
     * 订单状态
     * 0：待处理
     * 1：已过期
     * 2：取消
     * 3：已配送
     * 4：已退货
     */

    public int orderStatus;

    /**
     * 订单状态名称
     */

    public String orderStatusName;

    /**
     * 派送状态
     * 0：未签收
     * 1：确认收货
     */

    public int giveStatus;

    /**
     * 派送状态名称
     */

    public String giveStatusName;

    /**
     * 余量体订单Id
     */

    public int guid;

    /**
     * 服装详情
     */

    public List<ClothDetailModel> clothingDetail;

    /**
     * 运单号
     */

    public List<String> expressBillList;

}
