package com.ixvoro.android.dianjia.model.request;

/**
 * fromPageType defaults to 0, which is neither listed value.
 */
public class ProductDetailRequestModel {

    /**
     * 作用：获取商品详情
     */

    public int fromPageType;   // 来源页面类型  2广告 1其他页面
    public long parentControlId;  // 控件id  本身是0 活动时继承父类
    public long skuId;

}
