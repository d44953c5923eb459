/*
 * Holds the first page response and flattens it into one ordered list of mixed entries: section
 * data, wrapper models and marker strings. getFirstPageModelObjectList walks the sections in a
 * fixed order and also writes back into fields. It stores the passed coupon info, may replace a
 * null banners or homePageSnapUp with empty objects, and numbers items with 1-based positions. It
 * also appends a marker product to snap-up period lists and copies brand ids into brand banners. A
 * second call reuses these written values, and the marker check keeps the snap-up marker from
 * being appended twice.
 */
package com.ixvoro.android.dianjia.model.response;

import android.util.Log;

import com.ixvoro.android.dianjia.util.CommonTools;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FirstPageModel {
    public List<BannerModel> banners;
    public List<BannerModel> horizontalBanners;
    public List<SmallBannerModel> newSmallBanners;
    public List<HeadLineListDetailsModel> headlineList;
    public SnapUpModel homePageSnapUp;
    //今日特卖数据
    public List<ProductModel> todaySalesSkus;
    public CouponCenterInfo info;
    public List<DisplayTaskModel> displayTaskList;
    //品牌有关数据
    public BrandMuseumModel brandMuseum;
    //主题市场数据
    public List<SubjectMarketModel> subjectMarketList;
    public List<ProductModel> recommendSkuList;
    public boolean hasInStoreVisualsActive;

    /**
     * Entries come in this order: banners list, small banners, headline wrapper, coupon info,
     * first horizontal banner, exhibition marker, snap-up, today sales wrapper, brand marker with
     * 7 slots, subject market slots, display tasks, then guess-like products. Sections without
     * data are skipped. Banners always add one entry, and snap-up adds one when it is null or has
     * periods.
     */
    public List<Object> getFirstPageModelObjectList(CouponCenterInfo info) {
        // The argument replaces the field even when null, so the coupon check below depends only
        // on it.
        this.info = info;
        LinkedList<Object> list = new LinkedList<>();
        // The banners list goes in as a single entry. A null field is replaced by an empty list,
        // so this slot is always present.
        if (banners != null) {
            list.add(banners);
        } else {
            banners = new LinkedList<>();
            list.add(banners);
        }

        // Small banners get positions 1, 2, 3 in order and are added one entry each, not as one
        // list.
        if (newSmallBanners != null) {
            if (!CommonTools.isListEmpty(newSmallBanners)) {
                int i = 1;
                for (SmallBannerModel model : newSmallBanners) {
                    model.position = i;
                    i++;
                }
            }
            list.addAll(newSmallBanners);
        }

        // Headlines are wrapped in a single HeadLinesVoModel entry.
        if (!CommonTools.isListEmpty(headlineList)) {
            HeadLinesVoModel model = new HeadLinesVoModel();
            model.headLinesModelList = headlineList;
            list.add(model);
        }
        // Coupon info is shown only when its num is positive.
        if (info != null && info.num > 0) {
            list.add(info);
        }
        // Only the first horizontal banner is added; any others are ignored.
        if ((horizontalBanners != null && !horizontalBanners.isEmpty())) {
            BannerModel bannerModel = horizontalBanners.get(0);
            list.add(bannerModel);
        }

        // A plain string serves as the marker entry for the exhibition section.
        if (hasInStoreVisualsActive) {
            list.add("exhibition");
        }

        if (homePageSnapUp != null) {
            List<SnapUpTimeModel> snapUpPeriodList = homePageSnapUp.snapUpPeriodList;
            if (!CommonTools.isListEmpty(snapUpPeriodList)) {
                // A period whose last product is null or lacks lastImagType 1 gets a new
                // ProductModel with lastImagType 1 appended, using a copied list swapped into the
                // period. For example, 3 products become 4, and a second call leaves it at 4.
                for (SnapUpTimeModel snapUpTimeModel : snapUpPeriodList) {
                    List<ProductModel> tempList = new ArrayList<>();
                    List<ProductModel> productModels = snapUpTimeModel.periodSkuMapperList4Display;
                    if (!CommonTools.isListEmpty(productModels)) {
                        ProductModel model = productModels.get(productModels.size() - 1);
                        if (model == null || model.lastImagType != 1) {
                            model = new ProductModel();
                            model.lastImagType = 1;
                            tempList.addAll(productModels);
                            tempList.add(model);
                            snapUpTimeModel.periodSkuMapperList4Display = tempList;
                            Log.d("List", "getFirstPageModelObjectList: " + (snapUpTimeModel.periodSkuMapperList4Display.get(0) == null ? null : snapUpTimeModel.periodSkuMapperList4Display.get(0).skuName) + " " + snapUpTimeModel.periodSkuMapperList4Display.size());
                        }
                    }
                }
                // The snap-up object is added once, after all periods are processed, and only when
                // it has periods.
                list.add(homePageSnapUp);
            }
        } else {
            // With no snap-up data, a new SnapUpModel with a null name is stored and added, so the
            // entry is still present.
            homePageSnapUp = new SnapUpModel();
            homePageSnapUp.homePageSnapUpName = null;
            list.add(homePageSnapUp);
        }
        // Today sales products are wrapped in a single TodayPromotionModel entry.
        if (todaySalesSkus != null && todaySalesSkus.size() > 0) {
            TodayPromotionModel todayPromotion = new TodayPromotionModel();
            todayPromotion.list = todaySalesSkus;
            list.add(todayPromotion);
        }

        //品牌
        if (null != brandMuseum && brandMuseum.putWay != 0 && !CommonTools.isListEmpty(brandMuseum.newBannerList)) {
            list.add("brand_head:" + brandMuseum.areaId);
            LinkedList<BrandActivityHomeModel> brands = new LinkedList<>();
            // Placeholders carry homeSite 1 to 7 and -1 ids, and they fill any slot no banner
            // claims.
            for (int i = 0; i < 7; i++) {
                BrandActivityHomeModel home = new BrandActivityHomeModel();
                home.homeSite = i + 1;
                home.areaId = -1l;
                home.museumId = -1l;
                brands.add(home);
            }
            // A banner with homeSite 1 to 7 takes the museum's areaId and museumId and replaces
            // the slot at homeSite - 1 (homeSite 3 goes to index 2). Other homeSite values are
            // skipped. A later banner with the same homeSite replaces an earlier one.
            for (BrandActivityHomeModel item : brandMuseum.newBannerList) {
                if (item.homeSite > brands.size() || item.homeSite < 1) {
                    continue;
                }
                item.areaId = brandMuseum.areaId;
                item.museumId = brandMuseum.museumId;
                brands.remove(item.homeSite - 1);
                brands.add(item.homeSite - 1, item);
            }
            list.addAll(brands);
        }
        //主题市场
        if (!CommonTools.isListEmpty(subjectMarketList)) {
            // A market without banners is skipped entirely. Otherwise it gets a title marker
            // chosen by activityType 1 or 2 (other types get none), then its slots.
            for (SubjectMarketModel item : subjectMarketList) {
                if (CommonTools.isListEmpty(item.banners)) continue;
                if (item.activityType == 1) {
                    list.add("subjectMarketTitle");
                } else if (item.activityType == 2) {
                    list.add("hotCategoryTitle");
                }

                //坑位数
                int siteSize = 0;

                if (!CommonTools.isListEmpty(item.styles)) {
                    for (SubjectStyleModel row : item.styles) {
                        siteSize += row.styleType * 2;
                    }
                }

                if (siteSize > 0) {
                    //初始化 坑位
                    LinkedList<SubjectCombinationModel> siteList = new LinkedList<>();
                    // Each slot starts with an empty style, an empty banner list, styleType -1 and
                    // the market's activityType.
                    for (int i = 0; i < siteSize; i++) {
                        SubjectCombinationModel site = new SubjectCombinationModel();
                        site.styleModel = new SubjectStyleModel();
                        site.banners = new ArrayList<>();
                        site.styleType = -1;
                        site.activityType = item.activityType;
                        siteList.add(site);
                    }

                    //添加banner到坑位
                    if (!CommonTools.isListEmpty(item.banners)) {
                        // A banner whose site lies in 1 to siteSize becomes the only banner of
                        // slot site - 1. Out-of-range sites are dropped, and a repeated site keeps
                        // the last banner.
                        for (NewSubjectModel site : item.banners) {
                            if (site.site > siteList.size() || site.site < 1)
                                continue;
                            SubjectCombinationModel model = siteList.remove(site.site - 1);
                            model.banners.clear();
                            model.banners.add(site);
                            siteList.add(site.site - 1, model);
                        }
                    }

                    //添加位置（具体行）
                    int index = 0;
                    if (!CommonTools.isListEmpty(item.styles)) {
                        boolean isLastRow = false;
                        for (SubjectStyleModel row : item.styles) {
                            isLastRow = row.styleType * 2 + index == siteSize ? true : false;
                            for (int i = index; i < row.styleType * 2 + index; i++) {
                                siteList.get(i).styleModel = row;
                                siteList.get(i).styleType = row.styleType;
                                siteList.get(i).isLastRow = isLastRow;
                            }
                            index += row.styleType * 2;
                        }
                    }

                    //添加到list
                    list.addAll(siteList);
                }
            }
        }

        // Display tasks follow a marker string and are numbered from 1 in their index field.
        if (displayTaskList != null && !displayTaskList.isEmpty()) {
            list.add("display_guide");
            int index = 1;
            for (DisplayTaskModel item : displayTaskList) {
                item.index = index;
                list.add(item);
                ++index;
            }
        }
//        猜你喜欢
        if (!CommonTools.isListEmpty(recommendSkuList)) {
            // Recommended products follow a marker string and get 1-based positions.
            list.add("guess_like");
            for (int i = 0; i < recommendSkuList.size(); i++) {
                ProductModel productModel = recommendSkuList.get(i);
                productModel.position = i + 1;
                list.add(productModel);
            }
        }
        return list;
    }

}
