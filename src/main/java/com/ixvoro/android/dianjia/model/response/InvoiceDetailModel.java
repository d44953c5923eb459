/*
 * Full view of one invoice: amount text, delivery address, express company and number, status
 * codes, serial number, title info, supplier, user name, version and the orders it covers.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

public class InvoiceDetailModel {

    public String actualAmountStr;
    public ReceiverInfoModel address;
    /**
     * createTime is a Date, while lastUpdateTime below is a plain String.
     */
    public Date createTime;
    public String expressName;
    public String expressNumber;
    public int frontStatus;
    public int invoiceContentType;
    public String invoiceSerialNumber;
    public InvoiceRelateTitleResp invoiceTitleInfo;
    public String lastUpdateTime;
    public String remark1;
    public String remark2;
    public String supplierName;
    public long version;
    public String username;
    public List<InvoiceRelateOrderModel> orderList;
}
