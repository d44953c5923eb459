package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 *发票 详情
 *
 */

public class InvoiceDetailResp {

    //版本
    public long version;

    public String supplierName;

    //expressNumber快递号
    //expressName 快递公司名
    public String expressNumber;

    public String expressName;


    //实际金额 (这个可能就是最后一张发票的 金额)
    public String actualAmountStr;

    //发票 管理 ID
    public String invoiceSerialNumber;

    //发票 申请 时间
    public long createTime ;

    /**
     * remark1 is separate from remark2, which holds the rejection reason.
     */
    public String remark1;

    //前台状态
    public int frontStatus;

    //审核驳回原因
    public String remark2;

    //申请人
    public String username;

    //发票内容类型
    public int invoiceContentType;

    /**
     * lastUpdateTime is a String, while createTime above is a long.
     */
    public String lastUpdateTime;

    public List<InvoiceRelateOrderResp> orderList;

    public InvoiceRelateTitleResp invoiceTitleInfo;
    public ReceiverInfoResp address;
}
