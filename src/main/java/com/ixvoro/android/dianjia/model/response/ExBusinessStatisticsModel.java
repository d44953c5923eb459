/*
 * Has the same date fields as ExBusinessDetailModel, but its order list holds ExOrderModel count
 * rows instead of single parcels.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * Description : 团长代收业务往来统计
 */

public class ExBusinessStatisticsModel {
    public String dateTitle;
    public String dateParamKey;
    public List<ExDateParamModel> dateParamList;
    public List<ExOrderModel> orderDetailList;
}
