/*
 * Contract through which the cart presenter hands a fragment to its activity to display.
 */
package com.ixvoro.business_cart.ui.activity;

import androidx.fragment.app.Fragment;

public interface CartFrameworkView {

    void showFragment(Fragment fragment);
}
