/*
 * Plain data holder for one home-page tab title, exposed through a getter and setter.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 首页单个TAB标题
 */
public class SingleTabResp {
    private String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
