/*
 * One page of products with page size and number, the same shape as ToDayRecommendChildModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class TodayPromotionModel {

    public List<ProductModel> list;
    public int objectsPerPage;
    public int pageNumber;
}
