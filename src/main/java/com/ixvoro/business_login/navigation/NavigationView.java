/*
 * Lets the presenter ask its screen to attach its listeners once the views are bound.
 */
package com.ixvoro.business_login.navigation;

public interface NavigationView {
    void initListeners();
}
