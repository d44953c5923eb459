/*
 * Pairs an int next value with a page of products.
 */
package com.ixvoro.android.dianjia.model.response;

public class ToDayRecommendModel {
    public int next;
    public TodayPromotionModel pageInfo;
}
