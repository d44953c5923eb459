/*
 * One award's id, name and code, plus an activity code.
 */
package com.ixvoro.android.dianjia.model.response;

public class AwardModel {
    public long awardId;
    public String awardName;
    public String awardCode;
    public String newSubjectActivityCode;

}
