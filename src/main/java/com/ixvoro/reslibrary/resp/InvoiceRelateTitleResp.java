package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 开票详情(历史发票 和 后台 关于 开发票的 开票详情)
 *
 */

public class InvoiceRelateTitleResp {

    //银行卡号
    public String bankCardNumber;

    //发票 资质图片
    public List<String> credentialsImageUrls;

    //银行卡信息
    public String bankNameDetail;

    //企业 地址
    public String enterpriseAddrNew;

    //公司 电话号
    public String enterprisePhoneNumber;

    //客户姓名
    public String customerName;

    //公司 税号
    public String taxpayerNumber;


    //发票 模式
    public int invoiceType;

    //发票 类型
    public int invoiceTitleType;
}
