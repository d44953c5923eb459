package com.ixvoro.android.dianjia.view.life.ylx;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds fourteen views by id. The shop image and the edit icon both call the same onClick, which
 * switches on the view id.
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id. The same id is passed to
    // castView so that a type mismatch names this field.
    view = finder.findRequiredView(source, 2131232234, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232234, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232232, "field 'mIvShopPic' and method 'onClick'");
    target.mIvShopPic = finder.castView(view, 2131232232, "field 'mIvShopPic'");
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
    // the QR screen opens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each field's id must match its @Bind annotation in ShopDetailActivity. A mismatch puts the
    // value in the wrong label or fails the cast.
    view = finder.findRequiredView(source, 2131232246, "field 'mTvSpecifications'");
    target.mTvSpecifications = finder.castView(view, 2131232246, "field 'mTvSpecifications'");
    view = finder.findRequiredView(source, 2131232245, "field 'mTvShopOwnerName'");
    target.mTvShopOwnerName = finder.castView(view, 2131232245, "field 'mTvShopOwnerName'");
    view = finder.findRequiredView(source, 2131232238, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, 2131232238, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, 2131232243, "field 'mTvServiceAddress'");
    target.mTvServiceAddress = finder.castView(view, 2131232243, "field 'mTvServiceAddress'");
    view = finder.findRequiredView(source, 2131232242, "field 'mTvRewardThisMonth'");
    target.mTvRewardThisMonth = finder.castView(view, 2131232242, "field 'mTvRewardThisMonth'");
    view = finder.findRequiredView(source, 2131232236, "field 'mTvOrderThisMonth'");
    target.mTvOrderThisMonth = finder.castView(view, 2131232236, "field 'mTvOrderThisMonth'");
    view = finder.findRequiredView(source, 2131232239, "field 'mTvRewardAmount'");
    target.mTvRewardAmount = finder.castView(view, 2131232239, "field 'mTvRewardAmount'");
    view = finder.findRequiredView(source, 2131232240, "field 'mTvRewardOrders'");
    target.mTvRewardOrders = finder.castView(view, 2131232240, "field 'mTvRewardOrders'");
    view = finder.findRequiredView(source, 2131232237, "field 'mTvExpendUsers'");
    target.mTvExpendUsers = finder.castView(view, 2131232237, "field 'mTvExpendUsers'");
    view = finder.findRequiredView(source, 2131232244, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, 2131232244, "field 'mTvShopName'");
    view = finder.findRequiredView(source, 2131232235, "field 'mTvOrderLastMonth'");
    target.mTvOrderLastMonth = finder.castView(view, 2131232235, "field 'mTvOrderLastMonth'");
    view = finder.findRequiredView(source, 2131232241, "field 'mTvRewardLastMonth'");
    target.mTvRewardLastMonth = finder.castView(view, 2131232241, "field 'mTvRewardLastMonth'");
    // The edit icon has no field; it is bound only for the click.
    view = finder.findRequiredView(source, 2131232233, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field but leaves the click listeners attached to their views.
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
