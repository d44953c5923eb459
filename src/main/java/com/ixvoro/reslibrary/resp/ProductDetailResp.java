/*
 * Groups one product's detail with brand and recommended product lists.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ProductDetailResp {
    public ProductResp sku;//商品详情
    public List<ProductResp> brandSkuList;//品牌列表
    public List<ProductResp> recommendSkuList;//推荐list
}
