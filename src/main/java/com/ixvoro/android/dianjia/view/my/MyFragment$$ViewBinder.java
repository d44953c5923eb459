package com.ixvoro.android.dianjia.view.my;

import android.view.View;

/**
 * This class looks up each view by integer resource id, assigns the annotated fields, and routes
 * clicks to onLayoutClick. findRequiredView fails when an id is absent from the inflated layout,
 * so the layout must contain every id listed here.
 */
public class MyFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is declared as View, so no cast is needed.
    view = finder.findRequiredView(source, 2131232753, "field 'tvUnreadNumber'");
    target.tvUnreadNumber = view;
    view = finder.findRequiredView(source, 2131232756, "field 'tvName'");
    target.tvName = finder.castView(view, 2131232756, "field 'tvName'");
    view = finder.findRequiredView(source, 2131232754, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, 2131232754, "field 'tvAddress'");
    view = finder.findRequiredView(source, 2131232706, "field 'ivNew'");
    target.ivNew = finder.castView(view, 2131232706, "field 'ivNew'");
    view = finder.findRequiredView(source, 2131232755, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131232755, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131232747, "field 'llSupMember'");
    target.llSupMember = finder.castView(view, 2131232747, "field 'llSupMember'");
    view = finder.findRequiredView(source, 2131232717, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, 2131232717, "field 'tvDistrict'");
    view = finder.findRequiredView(source, 2131232719, "field 'ivMemberLevel'");
    target.ivMemberLevel = finder.castView(view, 2131232719, "field 'ivMemberLevel'");
    // rl_call is both a field and a click target. MyFragment.initData later replaces this click
    // listener with its own.
    view = finder.findRequiredView(source, 2131232714, "field 'rlCall' and method 'onLayoutClick'");
    target.rlCall = finder.castView(view, 2131232714, "field 'rlCall'");
    // DebouncingOnClickListener drops a repeated click that comes before the next frame, so a
    // double tap opens one screen, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232745, "field 'rlExhibitionTask' and method 'onLayoutClick'");
    target.rlExhibitionTask = finder.castView(view, 2131232745, "field 'rlExhibitionTask'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232720, "field 'llBestBean'");
    target.llBestBean = finder.castView(view, 2131232720, "field 'llBestBean'");
    view = finder.findRequiredView(source, 2131232722, "field 'llWalletAccount'");
    target.llWalletAccount = finder.castView(view, 2131232722, "field 'llWalletAccount'");
    view = finder.findRequiredView(source, 2131232721, "field 'llNeighbor' and method 'onLayoutClick'");
    target.llNeighbor = finder.castView(view, 2131232721, "field 'llNeighbor'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    // From here on, views are bound only for clicks and get no field.
    view = finder.findRequiredView(source, 2131232704, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232757, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232718, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232752, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232743, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232742, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232707, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232622, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232749, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232758, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232746, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232716, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
    // This id matches the literal case in MyFragment.onLayoutClick.
    view = finder.findRequiredView(source, 2131232744, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLayoutClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views. After this, every bound
   * field in the fragment is null.
   */
  @Override public void unbind(T target) {
    target.tvUnreadNumber = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivNew = null;
    target.tvBalance = null;
    target.llSupMember = null;
    target.tvDistrict = null;
    target.ivMemberLevel = null;
    target.rlCall = null;
    target.rlExhibitionTask = null;
    target.llBestBean = null;
    target.llWalletAccount = null;
    target.llNeighbor = null;
  }
}
