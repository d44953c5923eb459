/*
 * Holds the title, bank, tax and address details of an invoice title, for saving or updating it.
 * The id and version are used when updating.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

/**
 * 请求开发票信息
 */
public class RequestInvoiceInfoModel {

    // 开户银行账号
    public String bankCardNumber;
    // 开户银行详细
    public String bankNameDetail;
    // 图片地址
    public List<String> credentialsImageUrls;
    // 客户名称
    public String customerName;
    // 企业详细地址
    public String enterpriseAddrDetail;
    // 市
    public String enterpriseCity;
    // 县
    public String enterpriseCounty;
    // 企业电话号码
    public String enterprisePhoneNumber;
    // 省份
    public String enterpriseProvince;
    // 发票Id 更新时使用
    public long invoiceTitleId;
    // 发票抬头类型 0个人1单位
    public int invoiceTitleType;
    // 发票类型 0无1普通2专用
    public int invoiceType;
    // 状态 1为未认证，2为已认证，3为认证失败
    public int status;
    // 纳税人识别号
    public String taxpayerNumber;
    // 乐观锁版本
    public int version;

    /**
     * Clears the model so it can be reused for a new title: text fields become empty strings, the
     * image list becomes null, and every number goes back to 0, so the invoice type is none and
     * the title type is personal.
     */
    public void resetModelState() {
        this.bankCardNumber = "";
        this.bankNameDetail = "";
        this.credentialsImageUrls = null;
        this.customerName = "";
        this.enterpriseAddrDetail = "";
        this.enterpriseCity = "";
        this.enterpriseCounty = "";
        this.enterpriseProvince = "";
        this.enterprisePhoneNumber = "";
        this.invoiceTitleType = 0;
        this.invoiceType = 0;
        this.taxpayerNumber = "";
        this.invoiceTitleId = 0;
        this.version = 0;
        this.status = 0;
    }
}
