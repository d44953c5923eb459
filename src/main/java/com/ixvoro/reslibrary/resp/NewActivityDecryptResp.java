/*
 * Carries an activity URL and an activity name as two plain strings.
 */
package com.ixvoro.reslibrary.resp;

public class NewActivityDecryptResp {

    public String newSubjectActivityUrl;//专题活动URL
    public String activityName;
}
