/*
 * Holds a coupon response split into expiring and other groups, for plain and for conditional
 * coupons. Each getter flattens one pair into a new mixed list of header strings and
 * CouponDetailModel items for display. The fields themselves are left unchanged.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.LinkedList;
import java.util.List;

public class CouponModel {
    public List<CouponDetailModel> list;
    public List<CouponDetailModel> pastList;
    public List<CouponDetailModel> conditionList;
    public List<CouponDetailModel> pastConditionList;
    public int conditionFullListSize;
    public int fullListSize;
    public boolean hasNewRedCoupon;
    public boolean hasNewConditionCoupon;

    /**
     * Puts the expiring coupons first under a header string, then the rest. For example, pastList
     * of 2 and list of 3 give a header, 2 items, a second header and 3 items (7 entries). With no
     * pastList, only the list items appear and no header is added. Both null or empty give an
     * empty list.
     */
    public List<Object> getCouponModelObjectList() {
        LinkedList<Object> mlist = new LinkedList<>();
        if (pastList != null && pastList.size() > 0) {
            mlist.add("即将过期的优惠");
            mlist.addAll(pastList);
            // The second header is added only when both groups have items, so it never ends the
            // list.
            if (list != null && list.size() > 0) {
                mlist.add("其他优惠");
            }
        }

        if (list != null && list.size() > 0) {
            mlist.addAll(list);
        }
        return mlist;
    }

    /**
     * Same layout as getCouponModelObjectList, built from pastConditionList and conditionList with
     * their own header strings.
     */
    public List<Object> getConditionModelObjectList() {
        LinkedList<Object> mlist = new LinkedList<>();
        if (pastConditionList != null && pastConditionList.size() > 0) {
            mlist.add("即将过期的券");
            mlist.addAll(pastConditionList);
            if (conditionList != null && conditionList.size() > 0) {
                mlist.add("其他券");
            }
        }
        if (conditionList != null && conditionList.size() > 0) {
            mlist.addAll(conditionList);
        }
        return mlist;
    }
}
