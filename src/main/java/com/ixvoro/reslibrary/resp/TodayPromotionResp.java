/*
 * One page of promoted products with the next value, the page number and the page size.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class TodayPromotionResp {
    public List<ProductResp> list;
    public int next;
    public int pageNumber;
    public int objectsPerPage;
}
