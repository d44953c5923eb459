/*
 * Wraps the order confirmations for several suppliers, plus any donated items, into one request.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

/**
 * (零售&电商) 确认订单接口参数
 */
public class CarAffirmOrderRequestModel {
    public List<AffirmOrderRequestModel> affirmList;
    public List<DonateRequest> donateList;
}
