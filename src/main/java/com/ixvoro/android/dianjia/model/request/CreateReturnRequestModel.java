/*
 * Opens a return for an order, listing the returned items and packages, a reason code, a
 * description and image addresses.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.ReturnSkuVOModel;

import java.util.List;

public class CreateReturnRequestModel {


    public String orderCode;
    public List<ReturnSkuVOModel> orderItem;
    public List<ReturnSkuReq> packageItems;
    public int reason;
    public String reasonDesc;
    public List<String> reasonImage;  // 地址
}
