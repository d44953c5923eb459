/*
 * Top banners plus modules, each a CategoryModuleListModel with its own banners.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CategoryHotRecommendModel {
    public List<HotRecommendModel> topBannerList;
    public List<CategoryModuleListModel> moduleList;
}
