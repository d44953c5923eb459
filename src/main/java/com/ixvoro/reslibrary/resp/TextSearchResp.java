/*
 * Text search result holding the matching brands, the matching categories and a SearchResultResp
 * page of products.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class TextSearchResp {
    public List<SkuBrandResp> brandList;
    public SearchResultResp pageInfo;
    public List<CategoryResp> categoryList;
}
