/*
 * A banner group with online begin and end times held as longs, plus a position, sort order and
 * its images.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class HotRecommendModel {

    public long onlineBeginTime;
    public long onlineEndTime;
    public String bannerName;
    public int position;
    public int sort;

    public List<HotRecommendGrandsonModel> bannerImageList;
}
