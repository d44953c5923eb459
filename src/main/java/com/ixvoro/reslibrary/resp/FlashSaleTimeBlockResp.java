package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 快闪时间块
 *
 */
public class FlashSaleTimeBlockResp {

    //快闪 时间块 倒计时
    public long switchPointTime;

    //快闪 时间块 商品列表
    public List<ProductResp> periodSkuMapperList4Display;

    //快闪 时间块列表 lastImg快闪 列表  Flash window and Flash window list page
    public long periodBeginTime;
    /**
     * Pairs with periodBeginTime above; both are raw long values.
     */
    public long periodEndTime;

    //快闪时间块 name
    public String snapUpPeriodName;

    //最后一个商品 是图片
    public List<ProductResp> lastImagList;
}
