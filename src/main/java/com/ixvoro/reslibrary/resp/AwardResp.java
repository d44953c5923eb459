/*
 * Holds an award's code and name plus a new subject activity code.
 */
package com.ixvoro.reslibrary.resp;

public class AwardResp {
    public String awardCode;
    public String awardName;
    public String newSubjectActivityCode;
}
