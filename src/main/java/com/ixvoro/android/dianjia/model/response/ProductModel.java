/*
 * One product as the server sends it: price, stock, purchase limits, supplier, activities and
 * images, with a few flags kept on the client.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ProductModel {
    public long    id;
    public String  uuid;
    public String  skuName;
    public String  skuCode;
    public int buyNum = 0;
    public String  categoryName;
    public String  title;
    public String  salesPrice;
    public String  marketPrice;
    public String  originalPrice;
    public String  specifications;
    public String  brandLogo;
    public int salesNum;
    public int stock; //商品删除触发位
    public int     buyMultiple;
    public int     type;
    public String  supplierCode;
    public String  supplierName;
    public String  supplierShortName;
    public String  phoneNumber;
    public String  discount;
    public String  promotTitle;
    public int     ifDirectDelivery;
    public String  buyMultiplePromote;
    public int     putaway;//状态 状态:0商品已下架,1正常, 2删除
    public int     purchaseMaximum; //购买上限
    public int     purchaseMinimum;
    public String  image;
    public String  productionDate;
    public String  shelfLife;
    public boolean isSaleOut; //是否缺货
    public boolean isLeft = false;
    public List<ActiveModel> actives;
    public String guideComment; //导购评语
    public long guideSkuId; //导购当前skuId
    public String unit;
    public List<String> cornerMarkImageUrls;

    public String brandName;
    public long brandId;
    public long categoryId;

    public int position;

    public int lastImagType;

    public List<String> imageUrls;

    public boolean isAddToCart = false;

    /**
     * Two products are equal when both are ProductModel and their ids match, whatever their other
     * fields hold. For example, two copies with id 5, one with buyNum 1 and one with buyNum 3, are
     * equal, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        return o != null &&
            o instanceof ProductModel &&
            this.id == ((ProductModel) o).id;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its high and low halves, matching equals, which
     * also uses only id. For id 5 the high half is 0, so the hash is 5. Changing id while the
     * object sits in a hash-based collection makes it hard to find.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
