/*
 * Sign-in activity state for a member. It holds signed and unsigned day counts, the overall
 * status, and every SignBean record plus a separate record for today. It also keeps activity
 * timing, name and status, the last failure message, the award record and the rules text.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SignRecordResp {
    public int signDays; //签到天数
    public int status; //签到状态 -1、点击网络：点击网络重试 -2、活动未开启：活动没开启或者已结束 -3、签到:还未签到 ,1、已签到 -4、今日签到
    public int noSignDays; //未签到天数
    public int leftDays;   //剩余展览人次
    public List<SignBean> signList;//签到列表
    /**
     * Today's record is held apart from signList as its own SignBean, so callers can read it
     * without searching the list.
     */
    public SignBean todayRecord;//今日签到记录
    public String lastFailSignMessage;
    public long lastFailSignTime;
    public String awardComment;
    public long activeBeginTime;//活动开始时间
    public long activeEndTime;//活动结束时间
    public String activeName;//活动名称
    public int activeStatus;
    public int type;
    public int enableStatus; //服务状态   0- 禁用, 1- 可用
    public long inStoreVisualsActiveId; //活动ID
    public long today;
    public ExhibitionRecordResp awardRecord; //领奖记录
    public String regulation;

    /**
     * The output starts with the label GetRecordListModel rather than this class name, so logs
     * show that label for these objects. noSignDays, type and awardRecord are not printed.
     * signList and todayRecord print through SignBean.toString shown above, so one line can grow
     * long when there are many sign records.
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
                ", signDays=" + signDays +
                ", signList=" + signList +
                ", status=" + status +
                ", today=" + today +
                ", todayRecord=" + todayRecord +
                ", regulation='" + regulation + '\'' +
                '}';
    }
}
