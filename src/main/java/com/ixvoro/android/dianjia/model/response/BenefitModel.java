/*
 * Holds current and soon-expiring coupons and flattens them into one display list.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.LinkedList;
import java.util.List;

public class BenefitModel {
    public int fullListSize;
    public List<CouponDetailModel> list;
    public List<CouponDetailModel> pastList;
    public boolean hasNewCoupon;

    /**
     * If pastList has items, adds a header string, then those coupons, then a second header when
     * list also has items; finally adds list's coupons. E.g. 2 past and 3 current give 7 entries,
     * while 0 past and 3 current give only the 3 coupons. It never returns null.
     */
    public List<Object> getBenefitModelObjectList() {
        LinkedList<Object> mlist = new LinkedList<>();

        if (pastList != null && pastList.size() > 0) {
            mlist.add("即将过期的优惠");
            mlist.addAll(pastList);
            if (list != null && list.size() > 0)
                mlist.add("其他优惠");
        }
        if (list != null && list.size() > 0)
            mlist.addAll(list);
        return mlist;
    }

}
