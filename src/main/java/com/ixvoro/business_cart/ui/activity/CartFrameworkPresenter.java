/*
 * Creates the cart fragment in its framework-activity mode and passes it to the bound view, doing
 * nothing when no view is bound.
 */
package com.ixvoro.business_cart.ui.activity;

import com.ixvoro.business_cart.ui.CartFragment;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class CartFrameworkPresenter extends BasePresenter<CartFrameworkView> {

    public void init() {
        if (!isViewBind()) {
            return;
        }
        CartFragment cartFragment = CartFragment.newInstance("loadInFrameworkActivity");
        getView().showFragment(cartFragment);
    }
}
