/*
 * What the reactivation presenter needs from its screen: read and rewrite the form fields, set the
 * submit state, run the captcha countdown, fill in loaded member data and move on after success.
 */
package com.ixvoro.business_my.account.reactivation;

import com.ixvoro.reslibrary.resp.MemberIdentityResp;

public interface ReactivationView {
    String getName();

    String getIdCard();

    void setIdCard(String idCard);

    void setIdCardSelection(int length);

    String getCaptcha();

    boolean isAgreeChecked();

    void setSubmitSelected(boolean selected);

    void navigateNext();

    void startCountdown();

    void stopCountdown();

    void fillMemberInfo(MemberIdentityResp resp);
}
