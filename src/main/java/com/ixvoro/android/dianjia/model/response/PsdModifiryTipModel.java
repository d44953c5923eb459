/*
 * Password-change notice and a flag saying how to show it.
 */
package com.ixvoro.android.dianjia.model.response;

public class PsdModifiryTipModel {
    public String         notice;
    /**
     * Unset reads as 0, meaning the notice is not shown.
     */
    public int hasNotice;  //0 不展示  1 展示 -1 强制跳转修改页面
}
