/*
 * Applies for an invoice over several orders, using a saved title id, a content type code, a
 * delivery address and a remark.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.ReceiverInfoModel;

import java.util.List;

public class InvoiceApplyReq {


    public ReceiverInfoModel address;
    public int invoiceContentType;  // 发票内容类型(1,酒水饮料2,食品粮油3,副食调味4,日用品 5,耗材)'
    public long invoiceTitleInfoId;  // 发票抬头信息ID
    public List<String> orderCodes;
    public String remark;
}
