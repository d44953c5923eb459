/*
 * Flash sale block: work status, server time, name and URL, and its time periods.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class FlashSaleResp {

    //当前时间状态
    public int workStatus;
    public long currentServerTime;

    //快闪名称
    public String homePageSnapUpName;
    public String homePageSnapUpUrl;

    //快闪块(这个时间切换显示的快闪网页)
    public List<FlashSaleTimeBlockResp> snapUpPeriodList;
}
