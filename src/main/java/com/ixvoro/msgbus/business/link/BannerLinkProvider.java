/*
 * Converts a banner's data into a LinkModel tagged with source 1 for LinkDispatcher, copying the
 * online times, link type, keywords and subject-activity fields.
 */
package com.ixvoro.msgbus.business.link;

import app.util.AppUtils;

import com.ixvoro.reslibrary.resp.BannerModel;
import com.ixvoro.reslibrary.resp.LinkModel;

public class BannerLinkProvider implements LinkProvider {
    private BannerModel bannerModel;
    public BannerLinkProvider(BannerModel model) {
        bannerModel = model;
    }
    @Override
    public LinkModel toLinkModel() {
        // A null banner yields null, and LinkDispatcher answers that with a toast instead of
        // navigating.
        if(bannerModel==null){
            return null;
        }
        LinkModel linkModel = new LinkModel();
        linkModel.comeFrom = 1;
        linkModel.onlineTimeBegin = bannerModel.onlineBeginTime;
        linkModel.onlineTimeEnd = bannerModel.onlineEndTime;
        linkModel.linkType = bannerModel.linkType;
        linkModel.keywords = bannerModel.keywords;
        linkModel.newSubjectActivityName = bannerModel.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = bannerModel.newSubjectActivityUrl;
        linkModel.newSubjectActivityCode = bannerModel.newSubjectActivityCode;
        // Only the first brand id and the first category id are used; for a brandIdList of [7, 9],
        // brandId becomes 7. An empty list leaves the field as LinkModel sets it.
        if(!AppUtils.isListEmpty(bannerModel.brandIdList)){
            linkModel.brandId = bannerModel.brandIdList.get(0);
        }
        if(!AppUtils.isListEmpty(bannerModel.categoryIdList)){
            linkModel.categoryId = bannerModel.categoryIdList.get(0);
        }
        return linkModel;
    }
}
