/*
 * Operations UseCouponActivity exposes to its presenter: list data, refresh indicators, the cart
 * badge, dialogs, list versus empty-state visibility, and the product count.
 */
package com.ixvoro.business_my.coupon.use_coupon;

import android.text.SpannableString;

import java.util.List;

public interface UseCouponView {

    void stopRefreshing();

    void setLoadMoreEnabled(boolean enabled);

    void setData(List<Object> list);

    void showCartAmount(String amount);

    void showDlgTip(SpannableString spannableString);

    void toCart();

    void setSwipeVisibility(int visibility);

    void setEmptyVisibility(int visibility);

    int getItemCount();
}
