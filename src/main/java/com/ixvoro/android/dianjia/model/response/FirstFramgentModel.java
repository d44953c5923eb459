/*
 * Flattens the four lists into one mixed row list. banners and promotInfos each enter as a single
 * element. A header string comes before today's sale items, and each recommended category's name
 * comes before its skus. Null lists are skipped.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.LinkedList;
import java.util.List;

public class FirstFramgentModel {
    public List<BannerModel> banners;
    public List<PromotionModel> promotInfos;
    public List<ProductModel> todaySalesSkus;
    public List<RecommendProductModel> recommendSkus;

    public List<Object> getFirstFramgentModelList() {
        LinkedList<Object> list = new LinkedList<>();
        if (banners != null) {
            list.add(banners);
        }
        if (promotInfos != null) {
            list.add(promotInfos);
        }
        if (todaySalesSkus != null) {
            list.add("今日促销");
            list.addAll(todaySalesSkus);
        }
        if (recommendSkus != null) {
            for (RecommendProductModel model : recommendSkus) {
                // Category names act as header rows before their items.
                list.add(model.categoryName);
                list.addAll(model.skus);
            }
        }
        return list;
    }
}
