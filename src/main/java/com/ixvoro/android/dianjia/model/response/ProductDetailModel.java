/*
 * One product with same-brand and nearby-store product lists.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ProductDetailModel {
    public ProductModel              sku;
    public List<ProductModel> brandSkuList; //同品牌商品
    public List<ProductModel>        recommendSkuList; //周边门店商品
}
