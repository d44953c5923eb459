/*
 * Read-only holder for one product in an online selection: id, sort index, name, image urls and a
 * want count. It has no setters and no constructor arguments, so its fields are set only by
 * reflection, as in JSON parsing, or keep their defaults.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * @Description: 在线网选商品
 */
public class OnlineSelectedResponse {
    private long selectSkuRelationId;
    private int sortIndex;
    private String skuName;
    private List<String> imageUrlList;
    private int wantNumber;

    public long getSelectSkuRelationId() {
        return selectSkuRelationId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getSkuName() {
        return skuName;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public int getWantNumber() {
        return wantNumber;
    }
}
