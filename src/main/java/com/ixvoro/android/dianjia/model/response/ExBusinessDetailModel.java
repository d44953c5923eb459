/*
 * Holds business detail: a date title, the selected date key, the date options and one entry per
 * parcel order.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * Description : 团长代收业务往来
 */

public class ExBusinessDetailModel {
    public String dateTitle;
    public String  dateParamKey;
    public List<ExDateParamModel> dateParamList;
    public List<ExBusinessDetailOrderModel> orderDetailList;
}
