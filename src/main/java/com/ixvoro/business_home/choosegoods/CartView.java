/*
 * Callbacks a cart screen implements so CartPresenter can set it up, update the total, show tips,
 * deliver shelf lists and stop add animations.
 */
package com.ixvoro.business_home.choosegoods;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

public interface CartView {
    void initByPresenter();
    void showCartAmount(String amount);
    void showDlgTip(SpannableString spannableString);
    void responseForGetPreviousShelfSku(List<Object> dataList);
    void toCart();
    void finishLoading();
    void stopCartAnim(ProductResp product);
}
