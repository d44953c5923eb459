package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 退货单详情。
 */
public class OrderReturnResp extends OrderReturnSimpleModel {
    /**
     * Inherits the return-order fields from OrderReturnSimpleModel and adds the sale order itself
     * as orderVO.
     */
    public Long refundPoint;//销售单积分
    public OrderDetailResp orderVO;//销售单

    public String returnRealName;//姓名
    public String reMark4User;//备注
    public String returnPayMentAccount;//退款账号
    public int returnPayMentType;//退款方式
    public String bankName;//退款银行
    public int ifDirectDelivery;//是否免费送货
    public List<String> reasonImage;//举证图片
    public List<OrderDetailSkuResp> orderItem;//退货详情
}
