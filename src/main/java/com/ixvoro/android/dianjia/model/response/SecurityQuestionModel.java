/*
 * One security question with its id.
 */
package com.ixvoro.android.dianjia.model.response;

public class SecurityQuestionModel {
    public long   id;
    public String securityQuestion;
}
