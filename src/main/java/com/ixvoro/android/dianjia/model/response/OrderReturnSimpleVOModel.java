package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

/**
 * Base of OrderReturnVOModel, which adds the items, the order and refund account fields.
 */
public class OrderReturnSimpleVOModel {
    public long id;
    public Date createTime;
    public String orderCode; //订单号
    public String returnCode; //退货单号
    /**
     * status, inboundProcess and checkStatus each use their own code set. Never compare one field
     * against another's values.
     */
    public int status; //退货状态 1-未审核 2-审核通过 3-审核不通过 4-部分入库 5-已入库 6-已关闭
    public int inboundProcess; //退货审核状态 1-审核中 2-审核通过 3-审核不通过
    public int checkStatus; //退货单审核结果 1-待审核 2-审核通过，3-审核不通过
    public int type; //退货方式 1-全部退 2-按商品退货
    public String shouldReturnAmountStr; //退货审核之前
    public String actualReturnAmountStr;//退货审核之后
    public String reason;//退货原因
    public String reasonDesc;//其他原因描述
}
