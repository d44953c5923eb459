/*
 * Binds the shop detail screen's toolbar, shop image and twelve text views to the activity's
 * fields, and routes taps on the shop image and the edit icon to the activity's single onClick,
 * which tells them apart by id. unbind clears the fourteen field references afterwards.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the quoted field if the id is not in
    // the inflated layout, and castView converts the view to the field's type; one missing or
    // mistyped view stops the whole binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The shop image is both a field and a click target, so the same view also gets a listener;
    // onClick tells it apart from the edit icon by its id.
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'mIvShopPic' and method 'onClick'");
    target.mIvShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'mIvShopPic'");
    // The debouncing listener drops rapid repeated taps so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'mTvSpecifications'");
    target.mTvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'mTvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_shop_owner_name, "field 'mTvShopOwnerName'");
    target.mTvShopOwnerName = finder.castView(view, R.id.tv_shop_owner_name, "field 'mTvShopOwnerName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_service_address, "field 'mTvServiceAddress'");
    target.mTvServiceAddress = finder.castView(view, R.id.tv_service_address, "field 'mTvServiceAddress'");
    view = finder.findRequiredView(source, R.id.tv_reward_this_month, "field 'mTvRewardThisMonth'");
    target.mTvRewardThisMonth = finder.castView(view, R.id.tv_reward_this_month, "field 'mTvRewardThisMonth'");
    view = finder.findRequiredView(source, R.id.tv_order_this_month, "field 'mTvOrderThisMonth'");
    target.mTvOrderThisMonth = finder.castView(view, R.id.tv_order_this_month, "field 'mTvOrderThisMonth'");
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    target.mTvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_reward_orders, "field 'mTvRewardOrders'");
    target.mTvRewardOrders = finder.castView(view, R.id.tv_reward_orders, "field 'mTvRewardOrders'");
    view = finder.findRequiredView(source, R.id.tv_expend_users, "field 'mTvExpendUsers'");
    target.mTvExpendUsers = finder.castView(view, R.id.tv_expend_users, "field 'mTvExpendUsers'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_order_last_month, "field 'mTvOrderLastMonth'");
    target.mTvOrderLastMonth = finder.castView(view, R.id.tv_order_last_month, "field 'mTvOrderLastMonth'");
    view = finder.findRequiredView(source, R.id.tv_reward_last_month, "field 'mTvRewardLastMonth'");
    target.mTvRewardLastMonth = finder.castView(view, R.id.tv_reward_last_month, "field 'mTvRewardLastMonth'");
    // The edit icon has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_edit_shop_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears all fourteen bound field references; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvShopPic = null;
    target.mTvSpecifications = null;
    target.mTvShopOwnerName = null;
    target.mTvPhoneNumber = null;
    target.mTvServiceAddress = null;
    target.mTvRewardThisMonth = null;
    target.mTvOrderThisMonth = null;
    target.mTvRewardAmount = null;
    target.mTvRewardOrders = null;
    target.mTvExpendUsers = null;
    target.mTvShopName = null;
    target.mTvOrderLastMonth = null;
    target.mTvRewardLastMonth = null;
  }
}
