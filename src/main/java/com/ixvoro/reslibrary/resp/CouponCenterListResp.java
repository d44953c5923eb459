/*
 * Wraps the list of coupon centre items.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CouponCenterListResp {
    public List<CouponCenterItemResp> list;
}
