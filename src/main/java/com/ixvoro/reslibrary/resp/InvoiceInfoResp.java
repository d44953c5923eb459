package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 *发票 信息
 *
 */

public class InvoiceInfoResp {
    //审核状态   2未通过 -1 待审核 1通过
    public int status;

    //审核驳回原因
    public String remark;

    /**
     * Street detail; province, city and county come in the three fields below.
     */
    public String enterpriseAddrDetail;

    public String enterpriseProvince;
    public String enterpriseCity;
    public String enterpriseCounty;
    //银行详情
    public String bankNameDetail;

    public String bankCardNumber;
    //电话
    public String enterprisePhoneNumber;

    /**
     * invoiceTitleType and invoiceType are separate int codes; keep them apart.
     */
    public int invoiceTitleType;

    public long invoiceTitleId;

    public int invoiceType;

    //客户名字 顾客名字
    public String customerName;

    //税号
    public String taxpayerNumber;
    //注册地址
    public String registerAddress;


    //图片地址
    public List<String> credentialsImageUrls;

    //版本
    public int version;
}
