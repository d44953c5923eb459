/*
 * Invoice title details: type codes, customer name and tax number, enterprise address, phone and
 * bank fields, credential image URLs, version and status.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class RequestInvoiceInfoReq {
    /**
     * 发票类型
     * 1. 增值税普通发票
     * 2. 增值税专用发票
     */
    public int invoiceType;
    /**
     * 发票抬头类型
     * 1:企业单位
     * 2:个人
     */
    public int invoiceTitleType;
    /**
     * 发票抬头id
     */
    public long invoiceTitleId;
    /**
     * 名称
     */
    public String customerName;
    /**
     * 税号
     */
    public String taxpayerNumber;
    public String enterpriseAddrDetail;
    public String enterprisePhoneNumber;
    public String bankNameDetail;
    public String bankCardNumber;
    public List<String> credentialsImageUrls;
    /**
     * 数据版本号
     */
    public int version;
    public int status;

    public String enterpriseProvince;
    public String enterpriseCounty;
    public String enterpriseCity;

    /**
     * Clears the object so it can be reused. Numbers go to 0 and text fields go to empty strings
     * rather than null, while the image URL list goes to null, so a reused instance carries no
     * earlier title's values.
     */
    public void resetModelState() {
        invoiceType = 0;
        invoiceTitleType = 0;
        invoiceTitleId = 0;
        customerName = "";
        taxpayerNumber = "";
        enterpriseAddrDetail = "";
        enterprisePhoneNumber = "";
        bankNameDetail = "";
        bankCardNumber = "";
        credentialsImageUrls = null;
        version = 0;
        status = 0;
        enterpriseProvince = "";
        enterpriseCounty = "";
        enterpriseCity = "";
    }
}
