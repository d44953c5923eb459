/*
 * Holds one display task entry: editor texts, keywords, an app link type with its url, ids and
 * names of subject activities or pages, a banner image and an active time range.
 */
package com.ixvoro.android.dianjia.model.response;

public class DisplayTaskModel {
    /**
     * Set by FirstPageModel.getFirstPageModelObjectList to the entry's 1-based position in
     * displayTaskList.
     */
    public int index;
    public String profitEditor;
    public String subjectEditor;
    public String keywords;
    public int linkType4App;
    public String url4App;
    public String subjectActivityName;
    public String newSubjectActivityUrl;
    public String newSubjectActivityName;
    public String newSubjectActivityCode4App;
    public long subjectActivityId4App;
    public String goodsShelfName;
    public String appBannerImage;
    public long propagandisticPageId4App;
    public String propagandisticPageTitle4App;
    public long activeTimeBegin;
    public long activeTimeEnd;
}
