/*
 * Basic invoice head: personal or company type, content code, name and taxpayer identification
 * number.
 */
package com.ixvoro.android.dianjia.model.response;

public class InvoiceHeadModel {
    /**
     * 类型  0：个人；1：企业
     */
    public int type;

    /**
     * 发票内容，0：明细；1：汇总;2：数码办公;3：其他',,4:酒水饮料',5:办公用品',6:食品',7:日用品',8:法人代表证明书' -2：未选择，前台存用户选择的code
     */
    public int invoiceContent;
    public String username;

    public String taxpayerIdentityNumber;
}
