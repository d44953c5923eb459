/*
 * Connects an AccountHolder to its item view. bind looks up each view by id and stores the wallet
 * row and three text views in the holder's fields. Clicks on the wallet row and on two more ids
 * all go to the holder's one onClick method, which tells them apart by view id. unbind clears only
 * the stored fields and leaves the click listeners on the views.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMyFragmentAdapter$AccountHolder$$ViewBinder<T extends NewMyFragmentAdapter.AccountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so the inflated layout must
    // contain every id bound here. The text argument names the field and method for that error
    // message.
    view = finder.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onClick'");
    target.rlWallet = finder.castView(view, R.id.rl_wallet, "field 'rlWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    // These two ids have no field and are bound only for the click. onClick's switch must keep a
    // case for each of them, or a tap on that view does nothing.
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_on_click, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_on_click_0d0c, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlWallet = null;
    target.tvWallet = null;
    target.tvCouponNum = null;
    target.tvPoints = null;
  }
}
