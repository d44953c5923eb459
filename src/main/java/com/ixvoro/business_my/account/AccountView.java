package com.ixvoro.business_my.account;

/**
 * View contract for the account page. Visibility arguments take View constants.
 */
public interface AccountView {

    void setPhone(String memberName);

    void setName(String nameCN);

    void setInvoiceText(String s);

    void setInvoiceColor(int color);

    void setAddressText(String s);

    void showRefreshing();

    void setMemberVisible(int visibility);

    void setAccountVisible(int visibility);

    void setMemberLevelText(String s);
}
