/*
 * One coupon group with a title, remark, use-limit code, activity id and coupon list. clone gives
 * the copy its own list holding clones of each coupon, so adding to or removing from the copy's
 * list leaves the original list unchanged.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponActiveModel implements Cloneable, Serializable {
    public String groupTitle;
    public String remark;
    public int useLimit;//0:不限量；1：限量-临界值；2：限量-不可用
    public List<CouponDetailResp> couponList;
    /**
     * 活动Id
     * */
    public long limitActiveId;

    @Override
    public CouponActiveModel clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly, so without the steps below both objects would
        // share one couponList.
        CouponActiveModel obj = (CouponActiveModel) super.clone();
        // When the list is null it stays null in the copy.
        if (couponList != null) {
            obj.couponList = new ArrayList<>();
            for (CouponDetailResp item : couponList) {
                CouponDetailResp newItem = (CouponDetailResp) item.clone();
                obj.couponList.add(newItem);
            }
        }
        return obj;
    }
}
