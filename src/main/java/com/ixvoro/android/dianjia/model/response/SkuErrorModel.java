/*
 * Wraps a single list of SKU error items.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SkuErrorModel {
    public List<SkuErrorItemModel> list;
}
