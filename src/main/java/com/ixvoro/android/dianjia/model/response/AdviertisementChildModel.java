/*
 * One advertisement: its images, link type, the title, URL, activity and page fields it can link
 * to, keywords, and an online window given as two long times.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class AdviertisementChildModel {
    public List<AdiertisemntGrandSonModel> imageList;

    public int linkType;
    public long id;
    public String title;
    public String url;
    public String newSubjectActivityCode;
    public String newSubjectActivityName;
    public int propagandisticPageId;
    public String keywords;
    public String newSubjectActivityUrl;

    public long onlineBeginTime;
    public long onlineEndTime;

}
