/*
 * One banner image with its link data: linkType, search keywords, the activity code, URL and name,
 * and brand and category id lists.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class HotRecommendGrandsonModel {

    public String keywords;
    public int linkType;
    public String newSubjectActivityCode;
    public String newSubjectActivityUrl;
    public String newSubjectActivityName;
    public List<Integer> brandIdList;
    public List<Integer> categoryIdList;
    public String imageUrl;

}
