/*
 * One sign-in record holding its time, id, status, comment, a today flag, an out-type text and
 * attached pictures.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SignBean {

    public long signDate;//签到时间
    public long signId;
    public int status;//-1:未签到  ,1:已签到
    public String comment;
    public boolean isToday; // 是否是今天
    public String outTypeStr;
    public List<ExhibitImgModel> picList;

    /**
     * Builds a debug string from all seven fields in declaration order; picList prints through
     * each ExhibitImgModel's own toString.
     */
    @Override
    public String toString() {
        return "SignBean{" +
                "signDate=" + signDate +
                ", signId=" + signId +
                ", status=" + status +
                ", comment='" + comment + '\'' +
                ", isToday=" + isToday +
                ", outTypeStr='" + outTypeStr + '\'' +
                ", picList=" + picList +
                '}';
    }
}
