/*
 * Supplier profile for certificate display: identity, four certificate fields as strings, a phone
 * number and a delivery time span.
 */
package com.ixvoro.android.dianjia.model.response;

public class SupplierCertificateModel {
    public String supplierCode;
    public String supplierName;
    public String supplierShortName;
    /**
     * 增值税登记证
     */
    public String taxCertificate;
    /**
     * 营业执照图片
     */
    public String businessLicense;
    /**
     * 生产经营证
     */
    public String productionCertificate;
    /**
     * 开户许可证
     */
    public String accountOpeningLicense;
    public String phoneNumber;
    public String deliverTimeSpan;//送货时段
}
