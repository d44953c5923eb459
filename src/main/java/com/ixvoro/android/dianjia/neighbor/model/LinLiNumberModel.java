package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class LinLiNumberModel {

    /**
     * RecordsTotal  INT 未取件列表条数
     */
    public int recordsTotal;
    /**
     * MonthTakeNum  INT 本月取件数
     */
    public int monthTakeNum;

    /**
     * TotalNotTakeNum  INT 拖欠件数
     */
    public int totalNotTakeNum;

    /**
     * DailyTakeNum  INT  当日取件数
     */
    public int dailyTakeNum;

    /**
     * DailyNotTakeNum  INT 当日未取数
     */
    public int dailyNotTakeNum;

    /**
     * DailyReceiptNum INT 当日回单数
     */
    public int dailyReceiptNum;
    /**
     * recordsTotal is its own count and need not equal the size of this list.
     */
    public List<LinLiNoCompleteModel> list;
}
