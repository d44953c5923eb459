/*
 * Binds the three views that ExchangeCouponActivity marks with @BindView and clears them again.
 * ButterKnife.bind on the activity creates this object with the window's decor view as the source.
 */
package com.ixvoro.business_my.coupon.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {

  private ExchangeCouponActivity target;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mEtCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exchange_coupon_et_code, "field 'mEtCode'", EditText.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exchange_coupon_tv_exchange, "field 'mTvExchange'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtCode = null;
    target.mTvExchange = null;
    target.toolbar = null;
  }
}
