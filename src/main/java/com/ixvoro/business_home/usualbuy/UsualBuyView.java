/*
 * Callbacks the presenter makes for setup, cart amount and state changes.
 */
package com.ixvoro.business_home.usualbuy;

/**
 * 常购商品
 */
public interface UsualBuyView {

    void initView();

    void showCartAmount(String amount);

    void onStateChanged();

}
