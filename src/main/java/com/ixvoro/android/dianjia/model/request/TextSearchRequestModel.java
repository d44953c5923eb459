/*
 * Search criteria for a paged, sorted keyword search, with defaults set at construction and partly
 * reset by restore().
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class TextSearchRequestModel {
    public Long categoryId;
    public Long brandId;
    public int searchPattern = 0;
    public int pageNumber = 1;
    public int objectsPerPage = 20;
    public String orderField = "onlineTime";
    public String orderType = "DESC";
    public String keywords;

    //是否过滤直送商品
    public int filterDirectDelivery = 0;

    //1 显示售罄商品, 0 不显示售罄商品
    public int showSoldout = 1;

    public long regulationId=-1;//排除活动ID

    public List<Integer> categoryIds3Level;

    /**
     * Resets category, brand, pattern and paging to their start values, but sets orderField and
     * orderType to empty strings instead of the field defaults. It leaves keywords,
     * filterDirectDelivery, showSoldout, regulationId and categoryIds3Level unchanged.
     */
    public void restore() {
        categoryId = null;
        brandId = null;
        searchPattern = 0;
        pageNumber = 1;
        objectsPerPage = 20;
        orderField = "";
        orderType = "";
    }
}
