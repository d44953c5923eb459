/*
 * Binds MyCouponActivity's three annotated views the ButterKnife way. The constructor finds each
 * view by id in the source view and assigns it to the activity's field, and unbind clears those
 * fields again. Each lookup fails with an error that names the field if the view is missing or has
 * another type.
 */
package com.ixvoro.business_my.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.TPFragmentView;

public class MyCouponActivity_ViewBinding implements Unbinder {

  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mTpfragment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_coupon_tpfragment, "field 'mTpfragment'", TPFragmentView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_tv_name, "field 'mTvName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTpfragment = null;
    target.mTvName = null;
    target.mToolbar = null;
  }
}
