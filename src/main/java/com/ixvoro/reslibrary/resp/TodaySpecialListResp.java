/*
 * Wraps today's special-sale entries, each a TodaySpecialResp around one product.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class TodaySpecialListResp {
    public List<TodaySpecialResp> todaysaleList;
}
