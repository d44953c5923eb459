/*
 * What ConfigAccountPresenter needs from its screen: read both trimmed password entries and show a
 * message.
 */
package com.ixvoro.business_my.account.reactivation;

public interface ConfigAccountView {
    String getTradeCode();

    String getConfirmTradeCode();

    void showMessage(String msg);
}
