/*
 * Returned when SKU confirmation fails, and splits the rejected items into two SkuErrorItemModel
 * lists.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SkuAffirmErrorResp {
    public List<SkuErrorItemModel> stockList; //库存不足商品集合
    public List<SkuErrorItemModel> restrictList; //限购商品集合
}
