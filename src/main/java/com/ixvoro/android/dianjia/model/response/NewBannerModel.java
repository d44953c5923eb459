/*
 * The list of horizontal banners, each one a BannerModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class NewBannerModel {
    public List<BannerModel> horizontalBanners;
}
