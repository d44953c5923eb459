/*
 * One promotion entry, a CartAdapterItem that appears in the matched and mismatched promotion
 * lists of cart and order classes. It carries the rule id, type, name, warnings, limit hints, and
 * supplier and warehouse.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;

public class CartPromotionResp extends CartAdapterItem implements Serializable {

    public int    jumpActivityType;
    /**
     * Starts at -1, so an entry with no rule id differs from one with id 0.
     */
    public long   regulationId = -1;
    public String activeTitle;
    public String activeType;
    public String activeName;
    public String warning;
    public String purchaseLimitHint;
    public String supplierCode;
    public String warehouseCode;
    public int regulationSkuRangeType;

    public String supplierName;
    public String supplierShortName;
    public String warehouseName;
    public String hint;
    public int isPurchaseLimit;

    public int category4OverAll;

    /**
     * Sets only the name and warning. regulationId still gets its -1 initializer and every other
     * field keeps its default.
     */
    public CartPromotionResp(String activeName, String warning) {
        this.activeName = activeName;
        this.warning = warning;
    }

    /**
     * Declaring the two-argument constructor removes the implicit no-argument one, so this
     * constructor keeps no-argument construction available.
     */
    public CartPromotionResp() {

    }
}
