/*
 * Wraps the list of recommended products as ProductResp entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class RecommendSkus {
    public List<ProductResp> skuList; //推荐商品列表
}
