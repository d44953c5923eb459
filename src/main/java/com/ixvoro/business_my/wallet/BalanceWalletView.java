package com.ixvoro.business_my.wallet;

/**
 * Calls the wallet presenter makes on its screen: messages, dialogs, balance and group text, and
 * row visibility given as View constants.
 */
public interface BalanceWalletView {
    void showDlgTip(String msg);

    void showBalance(String balance);

    @Deprecated
    void showConfirmDialog(String msg, String cancel, String confirm);

    void setTraderInfoVisible(int visible);

    void setCardInfoVisible(int visible);

    void showGroupName(String name);

    void setConfigVisible(int visible);
}
