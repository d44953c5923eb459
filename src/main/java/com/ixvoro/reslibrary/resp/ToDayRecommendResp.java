/*
 * Today's recommendations: a TodayPromotionResp page plus a next value, shown as 0 in the sample.
 */
package com.ixvoro.reslibrary.resp;

public class ToDayRecommendResp {

    /**
     * next : 0
     */

    public TodayPromotionResp pageInfo;
    public int next;
}
