/*
 * Holds the flash-sale section: name, link, server time and its period list, plus a working flag
 * that starts false.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SnapUpModel {
    /**
     * 仅做时间处理使用
     */
    public boolean working = false;
    public String homePageSnapUpName;
    public String homePageSnapUpUrl;
    public long currentServerTime;
    /**
     * 一共有几个点. 大约3
     */
    public List<SnapUpTimeModel> snapUpPeriodList;
}
