/*
 * One page of products with page size and page number.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ToDayRecommendChildModel {

    public List<ProductModel> list;
    public int objectsPerPage;
    public int pageNumber;
}
