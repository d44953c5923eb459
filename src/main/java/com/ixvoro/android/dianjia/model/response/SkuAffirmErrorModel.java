/*
 * Splits SKU errors into two lists, stock problems and purchase-limit problems, sharing one item
 * type.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SkuAffirmErrorModel {
    public List<SkuErrorItemModel> stockList;
    public List<SkuErrorItemModel> restrictList;

}
