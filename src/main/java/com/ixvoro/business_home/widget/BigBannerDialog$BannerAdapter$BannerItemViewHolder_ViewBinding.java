/*
 * Connects a BigBannerDialog banner row holder to its item view through ButterKnife. The
 * constructor looks up the banner image and the divider, stores them in the holder's fields, and
 * gives the image a debounced click listener that calls goToActivities. unbind undoes this once,
 * clearing both fields and the listener.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BigBannerDialog$BannerAdapter$BannerItemViewHolder_ViewBinding implements Unbinder {
  private BigBannerDialog.BannerAdapter.BannerItemViewHolder target;

  private View ivBannerView;

  @UiThread
  public BigBannerDialog$BannerAdapter$BannerItemViewHolder_ViewBinding(final BigBannerDialog.BannerAdapter.BannerItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The banner image is looked up as required because the click listener hangs on it; the lookup
    // fails if source lacks it.
    view = Utils.findRequiredView(source, ResourceIds.banner_dialog_banner_item_layout_iv_banner, "field 'ivBanner' and method 'goToActivities'");
    target.ivBanner = Utils.findOptionalViewAsType(view, ResourceIds.banner_dialog_banner_item_layout_iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToActivities();
      }
    });
    target.vDivider = Utils.findRequiredView(source, ResourceIds.banner_dialog_banner_item_layout_v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BigBannerDialog.BannerAdapter.BannerItemViewHolder target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.vDivider = null;

    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
  }
}
