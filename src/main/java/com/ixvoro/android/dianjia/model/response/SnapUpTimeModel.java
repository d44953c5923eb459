package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * One period of SnapUpModel.snapUpPeriodList, bounded by periodBeginTime and periodEndTime.
 */
public class SnapUpTimeModel {

    /**
     * 周期名称
     */
    public String snapUpPeriodName;
    /**
     * 时间段开始
     */
    public long periodBeginTime;
    /**
     * 时间段结束
     */
    public long periodEndTime;
    /**
     * 这个是图片Urls
     */
    public List<ProductModel> lastImagList;
    /**
     * 时间段内sku列表 Productmodel 其中 有个标志位 跟 lastimgs 有关
     */
    public List<ProductModel> periodSkuMapperList4Display;
    /**
     * 这个是 距离 下一个时间的切换时间
     */
    public long switchPointTime;
}
