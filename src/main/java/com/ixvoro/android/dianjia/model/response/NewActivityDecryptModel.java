/*
 * An activity name with its activity page URL.
 */
package com.ixvoro.android.dianjia.model.response;

public class NewActivityDecryptModel {

    public String activityName;
    public String newSubjectActivityUrl;
}
