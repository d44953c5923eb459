/*
 * Home page popup: id, image, activity id and name, and online status.
 */
package com.ixvoro.reslibrary.resp;

public class HomePopWindowResp {
    public long homePagePopupId;
    public String imageUrl;
    public String activeId;
    public String activeName;
    public int onlineStatus;
}
