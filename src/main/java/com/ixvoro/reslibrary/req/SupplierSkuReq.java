/*
 * Paged SKU query for one supplier and warehouse. showSoldout is an int flag.
 */
package com.ixvoro.reslibrary.req;

/**
 * 查询供应商指定类目下的SKU
 */
public class SupplierSkuReq {
    public String supplierCode;
    public String warehouseCode;
    public int pageNumber;
    public int objectsPerPage;
    public int showSoldout;
}
