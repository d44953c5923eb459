/*
 * Connects the detail activity's views to its fields and routes their clicks, acting as the
 * ButterKnife.ViewBinder that ButterKnife.bind(this) in onCreate uses for
 * NewProductDetailActivity. bind finds each id in source, casts the view to the field's type and
 * stores it on target. Clickable views also get a DebouncingOnClickListener that passes the view
 * to target.onClick, where a switch on the view id picks the action. unbind clears the same fields
 * so the activity stops holding the views, but it does not detach the listeners.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewProductDetailActivity$$ViewBinder<T extends NewProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the inflated layout, and castView throws
   * when the view is not of the field's type; both put the description string in the error. Every
   * id listed here must therefore exist in activity_new_product_detail with a matching view class,
   * or the activity fails inside onCreate.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    // DebouncingOnClickListener ignores further clicks until the main thread resets its shared
    // flag, so a quick double tap on any of these views runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view through unchanged, so onClick has to tell the
        // views apart by getId.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views, such as the price label and the list, are stored on the activity but get
    // no listener.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.rl_mask, "field 'rlMask'");
    target.rlMask = finder.castView(view, R.id.rl_mask, "field 'rlMask'");
    view = finder.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onClick'");
    // vMask's field is declared as a plain View, so the found view is stored without a cast.
    target.vMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_window, "field 'llWindow'");
    target.llWindow = finder.castView(view, R.id.ll_window, "field 'llWindow'");
    view = finder.findRequiredView(source, R.id.sv_active, "field 'svActive'");
    target.svActive = finder.castView(view, R.id.sv_active, "field 'svActive'");
    view = finder.findRequiredView(source, R.id.ll_active_container, "field 'llActiveContainer'");
    target.llActiveContainer = finder.castView(view, R.id.ll_active_container, "field 'llActiveContainer'");
    view = finder.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onClick'");
    target.tvShopping = finder.castView(view, R.id.tv_shopping, "field 'tvShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    target.llToolbar = finder.castView(view, R.id.ll_toolbar, "field 'llToolbar'");
    view = finder.findRequiredView(source, R.id.ll_opaque_toolbar, "field 'llOpaqueToolbar'");
    target.llOpaqueToolbar = finder.castView(view, R.id.ll_opaque_toolbar, "field 'llOpaqueToolbar'");
    view = finder.findRequiredView(source, R.id.ll_opaque_share, "field 'llOpaqueShare' and method 'onClick'");
    target.llOpaqueShare = finder.castView(view, R.id.ll_opaque_share, "field 'llOpaqueShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onClick'");
    target.rlCart = finder.castView(view, R.id.rl_cart, "field 'rlCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These ids come from the id list of onClick's @OnClick, so each one gets only a listener and
    // nothing is stored on target; ll_back must still exist in the layout because findRequiredView
    // is used.
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. Views that only received a listener, such as ll_back,
   * were never stored, so there is nothing to clear for them.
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
