package com.ixvoro.android.dianjia.model.response;

public class BestBeanInfoModel {
    /**
     * accountAmount : 量
     * todayIncome : 量
     * todayRelease : 量
     * pointNum : 量
     * tips : 量
     * autoCharge : 1
     * status : 1
     */

    public String accountAmount;
    /**
     * These amount fields are Strings; parse them before comparing or summing.
     */
    public String todayIncome;
    public String todayRelease;
    public String pointNum;
    public String tips;

    /**
     * 自动返利开关状态 2开 1未开通
     */
    public int autoCharge;
    /**
     * 返利账户开通状态  2:开通 1：未开通
     */
    public int status;
}
