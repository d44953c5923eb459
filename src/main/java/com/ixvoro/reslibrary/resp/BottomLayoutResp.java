/*
 * Pairs a list of recommend tab modules with a list of recommended products.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class BottomLayoutResp {
    public List<RecommendTabLayoutResp> recommendModule4AppVOList;
    public List<ProductResp> recommendSkuListFromBI;
}
