/*
 * Callbacks the presenter makes on its screen to build it, show products, cart total and tips,
 * stop a row's spinner and trigger toCart.
 */
package com.ixvoro.business_home.todayspecial;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

public interface TodaySpecialView {

    void initView();

    void setData(List<ProductResp> list);

    void showCartAmount(String amount);

    void showDlgTip(SpannableString showTips);

    void stopCartAnim(ProductResp product);

    void toCart();
}
