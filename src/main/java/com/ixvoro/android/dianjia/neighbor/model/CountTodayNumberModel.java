/*
 * Holds four of today's count values, each carried as a string.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class CountTodayNumberModel {
    public String toDayYiQuAll;
    public String toDayYiQu;
    public String toDayWeiQuAll;
    public String toDayWeiQu;
}
