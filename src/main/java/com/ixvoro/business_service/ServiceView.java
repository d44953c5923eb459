/*
 * Callbacks through which list results, load failures, the end of a refresh and recharge details
 * reach the service screen.
 */
package com.ixvoro.business_service;

import com.ixvoro.reslibrary.resp.OfServiceModel;
import com.ixvoro.reslibrary.resp.ServiceModel;

import java.util.List;

public interface ServiceView {
    void refreshComplete();

    void showError();

    void setData(List<ServiceModel> data);

    void onRechargeInfo(OfServiceModel serviceInfo);
}
