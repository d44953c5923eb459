/*
 * Text search result: matching categories and brands plus one page of products, with its paging
 * data and active rule.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class TextSearchResultModel {
    public List<CategoryModel> categoryList;
    public ProductsPageInfo pageInfo;
    public List<BrandModel> brandList;


    /**
     * Page of products with page size, page number and total list size.
     */
    public static class ProductsPageInfo {
        public List<ProductModel> list;
        public int objectsPerPage;
        public int pageNumber;
        public String activeDescription;
        public int fullListSize;
        public String regulationName;
        public ActiveRegulation activeRegulation;
    }
}
