package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds each listed view to its field and sends its clicks to onClick. findRequiredView throws if
 * the layout lacks one of these ids. DebouncingOnClickListener drops repeat taps that arrive
 * before the next frame, so a quick double tap on add steps once.
 */
public class NewProductDetailActivity$$ViewBinder<T extends NewProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231966, "field 'ivSub' and method 'onClick'");
    target.ivSub = finder.castView(view, 2131231966, "field 'ivSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231964, "field 'tvCount' and method 'onClick'");
    target.tvCount = finder.castView(view, 2131231964, "field 'tvCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231965, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, 2131231965, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231983, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131231983, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131231980, "field 'rvContent'");
    target.rvContent = finder.castView(view, 2131231980, "field 'rvContent'");
    view = finder.findRequiredView(source, 2131231972, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, 2131231972, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231979, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, 2131231979, "field 'rlRoot'");
    view = finder.findRequiredView(source, 2131231977, "field 'rlMask'");
    target.rlMask = finder.castView(view, 2131231977, "field 'rlMask'");
    view = finder.findRequiredView(source, 2131231985, "field 'vMask' and method 'onClick'");
    target.vMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231973, "field 'llWindow'");
    target.llWindow = finder.castView(view, 2131231973, "field 'llWindow'");
    view = finder.findRequiredView(source, 2131231981, "field 'svActive'");
    target.svActive = finder.castView(view, 2131231981, "field 'svActive'");
    view = finder.findRequiredView(source, 2131231968, "field 'llActiveContainer'");
    target.llActiveContainer = finder.castView(view, 2131231968, "field 'llActiveContainer'");
    view = finder.findRequiredView(source, 2131231984, "field 'tvShopping' and method 'onClick'");
    target.tvShopping = finder.castView(view, 2131231984, "field 'tvShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231982, "field 'llToolbar'");
    target.llToolbar = finder.castView(view, 2131231982, "field 'llToolbar'");
    view = finder.findRequiredView(source, 2131231974, "field 'llOpaqueToolbar'");
    target.llOpaqueToolbar = finder.castView(view, 2131231974, "field 'llOpaqueToolbar'");
    view = finder.findRequiredView(source, 2131231971, "field 'llOpaqueShare' and method 'onClick'");
    target.llOpaqueShare = finder.castView(view, 2131231971, "field 'llOpaqueShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231976, "field 'rlCart' and method 'onClick'");
    target.rlCart = finder.castView(view, 2131231976, "field 'rlCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only for clicks and have no field. They are the remaining @OnClick
    // ids.
    view = finder.findRequiredView(source, 2131231978, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231975, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231969, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231967, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231970, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view fields only; the listeners set in bind stay on the views, and the activity
   * must not touch these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.ivSub = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvPrice = null;
    target.rvContent = null;
    target.llShare = null;
    target.rlRoot = null;
    target.rlMask = null;
    target.vMask = null;
    target.llWindow = null;
    target.svActive = null;
    target.llActiveContainer = null;
    target.tvShopping = null;
    target.llToolbar = null;
    target.llOpaqueToolbar = null;
    target.llOpaqueShare = null;
    target.rlCart = null;
  }
}
