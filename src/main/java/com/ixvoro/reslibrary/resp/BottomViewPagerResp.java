/*
 * Holds the same two lists as BottomLayoutResp: recommend tab modules and recommended products.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class BottomViewPagerResp {
    public List<RecommendTabLayoutResp> recommendModule4AppVOList;
    public List<ProductResp> recommendSkuListFromBI;
}
