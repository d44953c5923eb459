/*
 * Special invoice request data: the name, content code and taxpayer number, the registered address
 * and phone, the bank and account, and two certificate addresses. It also holds an address split
 * into province, city, area and detail. Unlike InvoiceInfoModel, each certificate here is a single
 * string rather than a list.
 */
package com.ixvoro.android.dianjia.model.response;

public class InvoiceSpecialModel {
    public String username;

    /**
     * 发票内容，0：明细；1：汇总 2：数码办公;3：其他
     */
    public int invoiceContent;

    /**
     * 纳税人识别号
     */
    public String taxpayerIdentityNumber;

    /**
     * 企业注册地址
     */
    public String registerAddress;

    /**
     * 企业电话号码
     */
    public String registerTel;

    /**
     * 开户行
     */
    public String bankName;

    /**
     * 银行账号
     */
    public String bankAccount;

    /**
     * 纳税人证明地址
     */
    public String taxpayerCertificate;

    /**
     * 纳税人资质证明地址
     */
    public String taxRegistrationCertificate;

    /**
     * 省
     */
    public String province;
    /**
     * 市
     */
    public String city;
    /**
     * 区
     */
    public String area;

    /**
     * 详细地址
     */
    public String detailAddress;

}
