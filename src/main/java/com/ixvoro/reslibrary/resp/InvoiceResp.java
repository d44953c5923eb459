package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 发票
 *
 */
public class InvoiceResp {
    //总额 (历史发票 里面下面的总额)
    public String actualAmountStr;

    //供应商名字 和 数目
    public String supplierName;
    /**
     * Item count for the supplier named above, 0 when absent.
     */
    public int skuCount;

    //版本
    public long version;

    //开票时间 (暂未用)
    public String lastUpdateTime;

    //submitTime 提交时间
    public long createTime;

    //快递号
    public String expressNumber;

    //快递公司
    public String expressName;

    //前台的Status
    public int frontStatus;

    //库的实体类 id  (暂未用)
    public long orderInvoiceId;

    //发票 管理的 ID (暂未用)
    public String invoiceSerialNumber;

    //发票 类型(暂未用)
    public int invoiceType;

    //预审 金额  和 完审 金额 (暂未用)
    public double amountFeePreaudit;
    /**
     * double amounts, unlike the String amounts elsewhere; they default to 0.0 when absent.
     */
    public double amountFeeAudited;

    //订单 (暂未用)
    public List<InvoiceRelateOrderResp> orderList;
}
