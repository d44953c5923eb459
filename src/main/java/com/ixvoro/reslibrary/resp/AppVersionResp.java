/*
 * Carries app version data: the number, URL, description, a coding value, and the upgrade title
 * and text.
 */
package com.ixvoro.reslibrary.resp;

public class AppVersionResp
{
    public int appVersion;
    public String appUrl;
    public String description;
    public int coding ;
    public String upgradeContent;
    public String upgradeTitle;

    /**
     * Prints all six fields in declaration order, with string values quoted. A null string prints
     * as null inside the quotes, for example appUrl='null'.
     */
    @Override
    public String toString() {
        return  "AppVersionResp{appVersion=" + appVersion +
                ", appUrl='" + appUrl + '\'' +
                ", description='" + description + '\'' +
                ", coding=" + coding +
                ", upgradeContent='" + upgradeContent + '\'' +
                ", upgradeTitle='" + upgradeTitle + '\'' +
                '}';
    }
}
