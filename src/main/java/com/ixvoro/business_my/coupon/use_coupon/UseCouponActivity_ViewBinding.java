/*
 * Binds the seven views that UseCouponActivity marks with @BindView and clears them on unbind. The
 * constructor resolves each id within source and assigns the typed view directly to the activity's
 * fields, which therefore must not be private.
 */
package com.ixvoro.business_my.coupon.use_coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class UseCouponActivity_ViewBinding implements Unbinder {

  private UseCouponActivity target;

  @UiThread
  public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, and the
    // quoted text names the field in that error. A layout without, for example, the empty-state or
    // cart views therefore fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToRefreshLayout.class);
    target.mTvNumText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_use_coupon_cart_num_text, "field 'mTvNumText'", TextView.class);
    target.mRlCartNumLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_use_coupon_cart_num_layout, "field 'mRlCartNumLayout'", RelativeLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_use_coupon_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_use_coupon_layout, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes unbind one-shot, so a second call finds null and
    // throws.
    UseCouponActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, every view field on the activity is null, which stopRefreshing checks for.
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mTvNumText = null;
    target.mRlCartNumLayout = null;
    target.mLlEmpty = null;
    target.mLlParent = null;
  }
}
