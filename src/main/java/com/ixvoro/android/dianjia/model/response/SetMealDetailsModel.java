/*
 * A set-meal package: its main item, attached items, price and purchase limit.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SetMealDetailsModel {
    public String packageAreaSkuCode;
    /**
     * The main item uses the same type as each attached item.
     */
    public SetMealMainproductModel mainAreaSku;
    public String   packageAreaSkuName;
    public String   originalPrice;
    public int      buyCountLimit;
    public String   activeTimeRange;
    public List<SetMealMainproductModel> attachedAreaSkuList;
}
