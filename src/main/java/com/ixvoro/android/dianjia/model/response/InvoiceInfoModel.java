/*
 * Invoice title data for a customer: the title and taxpayer number, registered address and phone,
 * bank details, a qualification code with proof images, a review state and an optimistic-lock
 * version. It also holds the title type and id, a remark and an enterprise address split into
 * parts.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * 发票信息model
 */
public class InvoiceInfoModel {

    /**
     * 发票抬头
     */
    public String customerName;

    /**
     * 纳税人识别号
     */
    public String taxpayerNumber;

    /**
     * 企业注册地址
     */
    public String registerAddress;

    /**
     * 企业电话号码
     */
    public String enterprisePhoneNumber;

    /**
     * 开户银行名称分行
     */
    public String bankNameDetail;

    /**
     * 银行账号
     */
    public String bankCardNumber;

    /**
     * 纳税人资质证明/类型 字典code
     */
    public int status;

    /**
     * 纳税人资质证明/图片地址
     */
    public List<String> credentialsImageUrls;

    /**
     * 状态 0：审核中；1：未审核 ；2：审核失败；3：审核成功
     */
    public int invoiceType;

    /**
     * 乐观锁
     */
    public int version;

    /**
     * 发票抬头类型(0:个人;1:企业)
     */
    public int invoiceTitleType;

    /**
     * id  invoiceTitleId
     */
    public long invoiceTitleId;
    //备注
    public String remark;
    /**
     * Province, city and county are kept apart from enterpriseAddrDetail, while registerAddress
     * holds the address as a single string.
     */
    public String enterpriseProvince;
    public String enterpriseCity;
    public String enterpriseCounty;
    /**
     * 详细地址
     */
    public String enterpriseAddrDetail;

}
