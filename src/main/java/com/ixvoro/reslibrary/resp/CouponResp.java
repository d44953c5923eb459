/*
 * Coupon list response whose method merges the expiring list and the other list into one mixed
 * sequence of header strings and coupons.
 */
package com.ixvoro.reslibrary.resp;

import java.util.LinkedList;
import java.util.List;

public class CouponResp {

    //是否有未领取的优惠券
    public boolean hasNewCoupon;

    public int fullListSize;

    //为了保证总数 - 总券数一直 这个是临期优惠券  单独定位
    public List<CouponDetailResp> pastList;

    public List<CouponDetailResp> list;

    /**
     * Builds a new LinkedList on each call. For pastList [a,b] and list [c] the result is header,
     * a, b, header, c. The second header is added only when both lists have items, and null or
     * empty lists add nothing, so two empty lists give an empty result.
     */
    public List<Object> getCouponModelObjectList() {
            List<Object> objectList=new LinkedList<>();
            if(pastList!=null&&pastList.size()>0){
                objectList.add("即将过期的优惠");
                objectList.addAll(pastList);
                if(list!=null&&list.size()>0){
                    objectList.add("其他优惠");
                }
            }
            if(list!=null&&list.size()>0){
                objectList.addAll(list);
            }
            return objectList;
    }
}
