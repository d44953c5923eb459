package com.ixvoro.android.dianjia.model.response;

public class QueryTypeStatusModel {
    /**
     * 0 here means pending payment, whereas in QueryTypeModel pending payment is typeDetail 1.
     */
    public int status;  //0待付款 1已付款待配送 2配送中 3待收货 4已收货
    public String statusName;
    public boolean enable;
}
