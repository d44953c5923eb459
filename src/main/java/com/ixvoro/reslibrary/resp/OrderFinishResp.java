package com.ixvoro.reslibrary.resp;

/**
 * 已完成 实付金额
 */
public class OrderFinishResp {

    /**
     * Same String amount field as OrderDetailResp.finishedAmountStr.
     */
    public String finishedAmountStr;//实付金额
}
