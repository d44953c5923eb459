/*
 * Holds a group title, a use-limit code and an activity id, the same header values that
 * CouponActiveModel carries.
 */
package com.ixvoro.reslibrary.resp;

public class CouponActiveTitleModel {
    //标题
    public String groupTitle;
    //是否限量供应
    public int    useLimit;
    public long activeId;
}
