/*
 * Holds a single field, the supplier code.
 */
package com.ixvoro.android.dianjia.model.request;

public class SupplierCertificateRequestModel {
    public String supplierCode;
}
