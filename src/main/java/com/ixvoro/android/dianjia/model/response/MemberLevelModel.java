/*
 * Level application state: level type, status text, button flag, remark and a page URL.
 */
package com.ixvoro.android.dianjia.model.response;

public class MemberLevelModel {

    public int levelType;
    public String applyStatusStr;
    // 1:继续申请按钮能点击 0：继续申请按钮不能点击
    public int buttonEnable;
    public String remark;
    public String appUrl;
}
