/*
 * Header of one supplier section with identity, payment type, a self-business flag and the
 * selectable and selected flags.
 */
package com.ixvoro.android.dianjia.model.response;

public class SupplierHeaderModel {
    public String supplierCode;
    public String supplierName;
    public String supplierShortName;
    public int paymentType;
    public boolean isSelfBusiness;
    public boolean checkable;// 是否可选 false 为抢购商品
    /**
     * 表示徽标是否被选中
     */
    public boolean selected;
}
