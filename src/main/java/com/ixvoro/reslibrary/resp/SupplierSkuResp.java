/*
 * Supplier product page holding the supplier's details in the inner SupplierInfosModel and a paged
 * OrderRebateResp; the inner class is non-static, so each instance belongs to an enclosing
 * SupplierSkuResp.
 */
package com.ixvoro.reslibrary.resp;

public class SupplierSkuResp {
    public SupplierInfosModel supplierInfo;
    public OrderRebateResp pageInfo;

    public class SupplierInfosModel {
        public String supplierCode; //供应商编码
        public String supplierName; //供应商
        public String supplierShortName; //供应商简称
        public String promote; //供应商提示
    }
}
