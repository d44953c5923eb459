/*
 * The member's security question text and id, with the phone number.
 */
package com.ixvoro.android.dianjia.model.response;

public class MemberSecurityQuestionModel {

    public String securityQuestion;
    public long securityQuestionId;
    public String phoneNumber;
}
