/*
 * Groups the text fields of a special invoice profile: bank account details, register address and
 * phone, taxpayer numbers and certificates, the username, and a province, city, area and detail
 * address.
 */
package com.ixvoro.android.dianjia.model.request;

public class SpecialInvoiceTempModel {
    public String bankAccount;
    public String bankName;
    public String city;
    public String detailAddress;
    public String province;
    public String registerAddress;
    public String registerTel;
    public String taxpayerCertificate;
    public String taxpayerIdentityNumber;
    public String taxRegistrationCertificate;
    public String username;
    public String area;



}
