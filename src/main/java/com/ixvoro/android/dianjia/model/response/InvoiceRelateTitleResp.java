/*
 * Invoice title attached to an invoice: customer name, taxpayer number, bank details, phone, one
 * combined address string, title type, invoice type and proof image links.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceRelateTitleResp {

    public String bankCardNumber;
    public String bankNameDetail;
    public String customerName;
    public String enterpriseAddrNew;
    public String enterprisePhoneNumber;
    public int invoiceTitleType;
    public int invoiceType;
    public String taxpayerNumber;
    public List<String> credentialsImageUrls;


}
