/*
 * Contract the presenter uses to read the amount, formId and host activity, and to show the banner
 * and alert dialogs.
 */
package com.ixvoro.business_my.wallet.recharge;

import android.app.Activity;

public interface BalanceRechargeView {
    String getAmountInput();

    String getFormId();

    Activity getHostActivity();

    void showBannerImage(String url);

    void showDlgTip(String message);
}
