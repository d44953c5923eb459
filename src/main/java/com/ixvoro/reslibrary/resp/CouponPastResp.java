/*
 * Holds one page of past coupons as the server returns it, and hands the coupons on as a list of
 * plain objects.
 */
package com.ixvoro.reslibrary.resp;

import java.util.LinkedList;
import java.util.List;

/**
 * 往期优惠券列表（已使用/已过期），旧版 CouponPastModel 的新版对应
 */
public class CouponPastResp {
    public List<CouponDetailResp> list;
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;

    public List<Object> getCouponPastModelObjectList() {
        LinkedList<Object> mlist = new LinkedList<>();
        // A null or empty list gives an empty list, never null.
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
        }
        return mlist;
    }
}
