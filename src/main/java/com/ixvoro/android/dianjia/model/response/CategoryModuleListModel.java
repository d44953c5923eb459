/*
 * A named module with a sort value and its list of banners.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CategoryModuleListModel {
    public String moduleName;
    public List<HotRecommendChildModel> bannerList;
    public int sort;
}
