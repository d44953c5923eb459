package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * One SKU inside a combination package, with quantity, price and availability.
 */
public class PackageSkuModel extends ShoppingCartPackageContainer {
    /**
     * Boxed Long, so it can be null.
     */
    public Long skuId;
    public int num;
    public String skuName;
    public List<String> imageUrls;
    public String salesPrice;
    public String specifications;
    public int putaway; //状态 状态:0商品已下架,1正常, 2删除
    public boolean isSaleOut;//是否缺货
}
