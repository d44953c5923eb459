/*
 * Contract for a return-modifying screen: set up its views, show a reason and a review item, and
 * hand back the description and the online and local image lists.
 */
package com.ixvoro.business_my.order.returns.modify;

import com.ixvoro.reslibrary.resp.ReturnOrderReviewResp;

import java.util.List;

public interface ModifyReturnView {

    void initView();

    void updateReasonStr(String reason);

    String getReasonDesc();

    List<String> getOnlineImgs();

    List<String> getLocalImgs();

    void display(ReturnOrderReviewResp item);
}
