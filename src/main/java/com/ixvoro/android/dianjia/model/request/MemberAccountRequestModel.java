/*
 * Opens a member account, with identity and real name, a payment password, a security question and
 * answer, a phone with captcha, and a bind id.
 */
package com.ixvoro.android.dianjia.model.request;

public class MemberAccountRequestModel {

    public String bindUuid;
    public String captcha;
    public String identity;
    public String memberRealName;
    public String paymentPassword;
    public String phoneNumber;
    public String securityAnswer;
    public long securityQuestionId;
}
