package com.ixvoro.reslibrary.resp;

/**
 * 退货单模型。
 */
public class OrderReturnSimpleResp {
    /**
     * Like OrderReturnSimpleVOResp, but without refund status, refund node or refund deadline.
     */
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
}
