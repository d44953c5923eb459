package com.ixvoro.reslibrary.resp;

/**
 * 退货单模型。
 */
public class OrderReturnSimpleVOResp {
    public long id;//id
    public String returnCode;//退货单号，
    public String orderCode;//销售单号，
    public int checkStatus;//审核状态，0 未审核,1已审核
    public int status;//状态：--》
    public String reason;//退货原因
    public String reasonDesc;//原因描述
    public int type;//单据类型：1退货 2退货换货 3上架 4移架 5退货且退款单
    public int inboundProcess;//入库进度  0拣货 1到货 2配货 3上架 -1销售单关闭结束后不显示进度
    public String shouldReturnAmountStr;//预计返现金额 退货金额
    public long createTime;//公共
    public String actualReturnAmountStr;//申请金额
    public int orderRefundStatus;//退款单状态 0待审核,1入账申请中 ,2已入账, 3审核不通过',
    /**
     * refundNode lists only 1 to 3 here; OrderReturnSimpleModel also lists 4 and 5.
     */
    public int refundNode;//退款节点：1 拣货 2 到货 3配货',
    public long refundEndTime;//拼团失败生成退货单时, 前端会根据返回的退款截止时间来实时做倒计时
}
