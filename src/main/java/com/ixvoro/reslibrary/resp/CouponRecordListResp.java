/*
 * One page of coupon records, with the page number and page size alongside the list.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CouponRecordListResp {
    public int pageNumber;
    public int objectsPerPage;
    public List<CouponRecordResp> list;
}
