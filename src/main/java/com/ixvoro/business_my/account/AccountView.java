/*
 * Calls the account presenter uses to update the page: labels, invoice colour, and View visibility
 * constants for the member and account sections.
 */
package com.ixvoro.business_my.account;

public interface AccountView {

    void setPhone(String memberName);

    void setName(String nameCN);

    void setInvoiceText(String text);

    void setInvoiceColor(int color);

    void setAddressText(String text);

    void showRefreshing();

    void setMemberVisible(int visibility);

    void setAccountVisible(int visibility);

    void setMemberLevelText(String text);
}
