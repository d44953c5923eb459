/*
 * Lets the type presenter clear the registration type options, then show them one at a time.
 */
package com.ixvoro.business_login.register;

public interface RegisterTypeView {

    void showPersonalOption();

    void showBusinessOption();

    void showStoreOption();

    void resetTypeOptions();
}
