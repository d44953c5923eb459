package com.ixvoro.reslibrary.resp;

/**
 * One image of an Advertisement, tagged with where it is shown.
 */
public class AdvertisementImg {

    /**
     * imageUrl : 广告图
     * locationType : 1:全屏;2:综合区;3:活动区；4:特卖区
     */

    public String imageUrl;
    public int locationType;
}
