/*
 * Lets the presenter read both password fields and show the password rules.
 */
package com.ixvoro.business_my.account.modify_login;

public interface ModifyLoginPsdView {
    String getNewPwd();
    String getOldPwd();
    void showPasswordRule();
}
