/*
 * Wraps a list of RecommendProductModel SKUs.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CateGoryListModel {
    public List<RecommendProductModel> skuList;
}
