/*
 * Coupon center entries plus the full list size.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.LinkedList;
import java.util.List;

public class CenterBenefitModel {
    public List<CenterCouponModel> list;
    public int fullListSize;

    /**
     * Returns the coupons followed by one trailing link string, or null when list is null or
     * empty, so callers must check for null. E.g. 3 coupons give 4 entries.
     */
    public List<Object> getModelList() {
        LinkedList<Object> objectList = new LinkedList<>();

        if(list!=null && list.size()>0) {
            objectList.addAll(list);
            objectList.add("去我的优惠看看");
        } else {
            objectList = null;
        }

        return objectList;
    }
}
