/*
 * One order query tab, with its type code and status filters.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * Its statusList entries carry their own status codes.
 */
public class QueryTypeModel {
    public int typeDetail;//1待付款 2待配送 3待收货 4已完成
    public String typeName;
    public List<QueryTypeStatusModel> statusList;
}
