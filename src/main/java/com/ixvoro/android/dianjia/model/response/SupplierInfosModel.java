/*
 * Supplier identity plus one promotion text string.
 */
package com.ixvoro.android.dianjia.model.response;

public class SupplierInfosModel {
    public String supplierCode;
    public String supplierName;
    public String supplierShortName;
    /**
     * 首页供应商推荐满减语
     */
    public String promote;
}
