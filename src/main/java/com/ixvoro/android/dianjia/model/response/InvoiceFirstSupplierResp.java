/*
 * A supplier's name and code, its SKU count and the SKU image links.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceFirstSupplierResp {
    public String supplierName;
    public String supplierCode;
    public int skuCount;
    public List<String> skuImageUrls;
}
