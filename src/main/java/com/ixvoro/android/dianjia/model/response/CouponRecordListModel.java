/*
 * Holds one page of coupon use records with page number, page size and full list size.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CouponRecordListModel {
    public List<CouponRecordModel> list;
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
}
