/*
 * Callbacks a goods-selection page implements so ChooseGoodsPresenter can deliver list, detail,
 * empty-state and upload results. The list argument of responseForChooseList is null when the
 * server returns nothing.
 */
package com.ixvoro.business_home.choosegoods;

import com.ixvoro.reslibrary.resp.OnlineSelectedResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionDetailResponse;

import java.util.List;

public interface ChooseGoodsView {
    void initByPresenter();

    void showTitleImage(List<OnlineSelectionDetailResponse.ImageGroup> imageGroups);
    void showLoadTips();

    void responseForUploadChoose(boolean finish);
    void showChooseGoodsView(OnlineSelectionDetailResponse response);
    void showEmptyChooseGoodsView();
    void showEmptyTips();
    void responseForChooseList(List<OnlineSelectedResponse> onlineSelectedResponses);
    void retryRequestForChooseList();
    void showRefreshDialog(String message);
}
