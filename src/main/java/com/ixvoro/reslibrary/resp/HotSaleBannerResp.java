/*
 * Top carousel banner for the hot sale page: sort, position, images, online window and name.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 爆款 网页 顶部轮播
 *
 */
public class HotSaleBannerResp {


    public int sort;
    public int position;
    public List<HotSaleBasicResp> bannerImageList;

    public long onlineBeginTime;
    public long onlineEndTime;

    public String bannerName;
}
