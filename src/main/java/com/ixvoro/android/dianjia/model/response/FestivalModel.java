/*
 * Holds a festival link: keywords, an app link type, an app url and subject activity or page ids.
 */
package com.ixvoro.android.dianjia.model.response;

public class FestivalModel {
    public String keywords;
    public int appLinkType;
    public String url4App;
    public int subjectActivityId4App;
    public int propagandisticPageId4App;
}
