/*
 * Gathers what the home page shows into one response: banners of several kinds, headlines,
 * recommendation tabs, the flash sale block, recommended and today's sales products, coupon center
 * info, subject markets, brand museum and display task modules.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 导购首页资源
 *
 */

public class FirstPageResp {

    public List<SmallBannerResp> newSmallBanners;
    public List<HeadlineListDetailsResp> headlineList;

    public List<RecommendTabLayoutResp> recommendModule4AppVOList;
    public boolean hasInStoreVisualsActive;

    //banner模块
    public List<BannerResp> banners;
    public List<BannerResp> horizontalBanners;

    //快闪专区 Flash Sale Zone
    public FlashSaleResp homePageSnapUp;

    //推荐商品
    public List<ProductResp> recommendSkuList;
    public List<ProductResp> recommendSkuListFromBI;

    public CouponCenterInfoResp info;

    //注意这个是小黄条
    public List<ProductResp> todaySalesSkus;

    //本地使用
    public List<SubjectMarketResp> subjectMarketList;
    public BrandMuseumResp brandMuseum;


    public List<DisplayTaskResp> displayTaskList;
}
