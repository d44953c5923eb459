/*
 * Supplier info with a page of its products.
 */
package com.ixvoro.android.dianjia.model.response;

public class ProductsSupplierModel {
    public SupplierInfosModel supplierInfo;
    public OrderRebateInfoModel pageInfo;
}
