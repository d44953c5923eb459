package com.ixvoro.reslibrary.resp;

public class ExhibitionResp {
    /**
     * Begin and end times are raw longs; activeTimeStr holds the display form.
     */
    public long activeBeginTime;
    public long activeEndTime;
    public int noSignDays; //可补签天数
   //超过6天需要补签，那就再加2个参数
    public String days;
    /**
     * signDays is numeric, while days above is a String.
     */
    public int signDays;
    public String activeTimeStr;
    public long today;

    //是否可以参加
    public int enableStatus;
    public long joinId;
    public long inStoreVisualsActiveId;
    public long joinBeginTime;

    public long joinEndTime;
    public String joinTimeStr;

    public String activeName; //活动名
    //awardNum数字
    public String awardNum;
    //awardUnit 货币单位
    public String awardUnit;
    //awardNum leak 解释
    public String amount;

    //status 0:未开始 1:进行中 2:已结束
    public int status;
    public String logoUrl;  //显示的图片
    public int failType;
    public int activeStatus; //是不是可以领奖了，显示状态也按照此参数
}
