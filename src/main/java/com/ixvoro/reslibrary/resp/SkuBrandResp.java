package com.ixvoro.reslibrary.resp;

public class SkuBrandResp {

    /**
     * Long, the same type as SearchCondition.id.
     */
    public long id; //品牌id
    public String name; //品牌名称
    public String imageUrl; //品牌图片
}
