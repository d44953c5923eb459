/*
 * Holds one page of coupon detail items with paging fields, and copies the items into a new object
 * list, which is empty when list is null or empty.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.LinkedList;
import java.util.List;

public class CouponPastModel {
    public List<CouponDetailModel> list;
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;

    public List<Object> getCouponPastModelObjectList() {
        LinkedList<Object> mlist = new LinkedList<>();
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
        }
        return mlist;
    }
}
