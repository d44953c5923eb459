/*
 * Keeps a recommended product list and a selected product list behind private fields with plain
 * getters and setters.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class PreviousShelfSkuResponse {
    private List<ProductResp> recommendSkuList;
    private List<ProductResp> selectedSkuList;

    /**
     * Getters return the stored list itself, so changes to it show in this object. Both lists are
     * null until set.
     */
    public List<ProductResp> getRecommendSkuList() {
        return recommendSkuList;
    }

    public List<ProductResp> getSelectedSkuList() {
        return selectedSkuList;
    }

    public void setRecommendSkuList(List<ProductResp> recommendSkuList) {
        this.recommendSkuList = recommendSkuList;
    }

    public void setSelectedSkuList(List<ProductResp> selectedSkuList) {
        this.selectedSkuList = selectedSkuList;
    }
}
