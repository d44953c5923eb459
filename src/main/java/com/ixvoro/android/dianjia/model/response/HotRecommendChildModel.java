/*
 * A banner group named bannerName, placed by moduleIndex and sort, holding its image entries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class HotRecommendChildModel {

    public String bannerName;
    public int moduleIndex;
    public int sort;
    public List<HotRecommendGrandsonModel> bannerImageList;
}
