/*
 * Plain data holder for one calendar day's sign-in or stock record; the calendar decorators match
 * its signDate against a day, and one of them also reads isToday.
 */
package com.ixvoro.android.dianjia.view.calendar;

import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;

import java.util.List;

public class SignBean {
    //如果是已出库的话为出库日期，如果是未出库的话为创建日期
    public long signDate;
    //签到的id
    public long signId;
    //为0时表示未签到，1为已签到
    public int status;
    //签到评论
    public String comment;
    //是否是今天
    public boolean isToday;
    //出库方式，仅当已出库时存在
    public String outTypeStr;
    //评论的图片
    public List<ExhibitImgModel> picList;

    @Override
    public String toString() {
        // Debug text only: comment and outTypeStr are printed inside quotes, so a null prints as
        // 'null', and picList is printed by the list's own toString.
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
