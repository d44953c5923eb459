/*
 * Supplier identity and licence data. It holds the code, full and short names, phone number and a
 * delivery time span, plus four certificate fields stored as strings.
 */
package com.ixvoro.reslibrary.resp;

public class SupplierCertificateResp {
    public String supplierCode; //供应商编码
    public String supplierName; //供应商
    public String phoneNumber; //供应商电话
    public String supplierShortName; //供应商简称
    public String deliverTimeSpan;
    public String businessLicense;
    public String productionCertificate;
    public String taxCertificate;
    public String accountOpeningLicense;
}
