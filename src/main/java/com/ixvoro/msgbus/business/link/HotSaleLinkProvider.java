/*
 * Converts a hot-sale module response into a LinkModel tagged with source 2, carrying the module
 * index and no online times.
 */
package com.ixvoro.msgbus.business.link;

import app.util.AppUtils;

import com.ixvoro.reslibrary.resp.HotSaleBasicResp;
import com.ixvoro.reslibrary.resp.LinkModel;

public class HotSaleLinkProvider implements LinkProvider {

    private HotSaleBasicResp hotSaleResp;

    public HotSaleLinkProvider(HotSaleBasicResp hotSaleResp){
        this.hotSaleResp = hotSaleResp;
    }

    @Override
    public LinkModel toLinkModel() {
        // A null response yields null, which makes LinkDispatcher show a toast.
        if(hotSaleResp==null){
            return null;
        }
        LinkModel linkModel = new LinkModel();
        linkModel.comeFrom = 2;
        linkModel.moduleIndex = hotSaleResp.index;
        linkModel.linkType = hotSaleResp.linkType;
        linkModel.keywords = hotSaleResp.keywords;
        linkModel.newSubjectActivityName = hotSaleResp.newSubjectActivityName;
        linkModel.newSubjectActivityUrl = hotSaleResp.newSubjectActivityUrl;
        linkModel.newSubjectActivityCode = hotSaleResp.newSubjectActivityCode;
        if(!AppUtils.isListEmpty(hotSaleResp.brandIdList)){
            linkModel.brandId = hotSaleResp.brandIdList.get(0);
        }
        // The whole category list is passed on, so LinkDispatcher's category case serializes it
        // rather than using one categoryId, unlike BannerLinkProvider, which keeps only the first
        // id.
        linkModel.categoryIds3Level = hotSaleResp.categoryIdList;
        return linkModel;
    }
}
