/*
 * Four integer counters for the summary header covering today and this month.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class LinLiHeaderModel {
    /**
     * 核销  领件
     */
    public int toDayHasTaken;
    /**
     * 回件
     */
    public int toDayNotTake;

    /**
     * 替代妥投
     */
    public int toDayCollect;

    /**
     * 本月累计妥投
     */
    public int thisMonthAccumulativeTotal;

}
