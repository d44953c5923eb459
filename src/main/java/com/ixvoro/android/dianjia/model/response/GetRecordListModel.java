/*
 * Holds the sign-in record of one in-store display activity. It carries the activity's time range,
 * name and status codes, and its sign, unsigned and remaining day counts. It also keeps the sign
 * list with today's record, the last failed sign message and time, regulation text and an award
 * record.
 */
package com.ixvoro.android.dianjia.model.response;

import com.ixvoro.android.dianjia.view.calendar.SignBean;

import java.util.List;

public class GetRecordListModel {
    public long activeBeginTime;
    public long activeEndTime;
    public String activeName;
    public int activeStatus;
    public String awardComment;
    public int enableStatus;
    public long inStoreVisualsActiveId;
    public String lastFailSignMessage;
    public long lastFailSignTime;
    public int leftDays;
    public int noSignDays;
    public int signDays;
    public List<SignBean> signList;
    public int status;
    public long today;
    public SignBean todayRecord;
    public String regulation;


    public RewardRecordListSingleModel awardRecord;

    /**
     * Lists every field except awardRecord. signList and todayRecord print through their own
     * toString via string concatenation.
     */
    @Override
    public String toString() {
        return "GetRecordListModel{" +
                "activeBeginTime=" + activeBeginTime +
                ", activeEndTime=" + activeEndTime +
                ", activeName='" + activeName + '\'' +
                ", activeStatus=" + activeStatus +
                ", awardComment='" + awardComment + '\'' +
                ", enableStatus=" + enableStatus +
                ", inStoreVisualsActiveId=" + inStoreVisualsActiveId +
                ", lastFailSignMessage='" + lastFailSignMessage + '\'' +
                ", lastFailSignTime=" + lastFailSignTime +
                ", leftDays=" + leftDays +
                ", noSignDays=" + noSignDays +
                ", signDays=" + signDays +
                ", signList=" + signList +
                ", status=" + status +
                ", today=" + today +
                ", todayRecord=" + todayRecord +
                ", regulation='" + regulation + '\'' +
                '}';
    }
}
