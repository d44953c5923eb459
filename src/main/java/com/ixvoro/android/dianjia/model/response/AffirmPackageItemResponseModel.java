/*
 * One package line on the confirmation page: SKU id and name, unit price, quantity and total, with
 * prices as Strings.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class AffirmPackageItemResponseModel implements Serializable {
    private static final long serialVersionUID = -1L;
    public Long skuId;
    public String skuName;
    public String salesPrice;
    public int buyNum;
    public String totalAmount;
}
