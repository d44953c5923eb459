/*
 * Connects CartFragment's view fields to the inflated layout and releases them again. bind looks
 * up each required view by resource id and casts it into the matching field, and unbind sets the
 * same eleven fields back to null. The quoted field name passed with each lookup is used in the
 * error raised when a view is missing.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. findRequiredView throws instead of
   * returning null, so a layout lacking any of these ids fails here rather than later through a
   * null field. castView converts the view to the field's declared type, so a field's type in
   * CartFragment must match the view in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_actualAmount_title, "field 'tvActualAmountTitle'");
    target.tvActualAmountTitle = finder.castView(view, R.id.tv_actualAmount_title, "field 'tvActualAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_actualAmount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_actualAmount, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, R.id.tv_go_shopping, "field 'tvGoShopping'");
    target.tvGoShopping = finder.castView(view, R.id.tv_go_shopping, "field 'tvGoShopping'");
    view = finder.findRequiredView(source, R.id.test_refresh, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.test_refresh, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_sku, "field 'rvSku'");
    target.rvSku = finder.castView(view, R.id.rv_sku, "field 'rvSku'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.ll_supplier_tip, "field 'llSupplierTip'");
    target.llSupplierTip = finder.castView(view, R.id.ll_supplier_tip, "field 'llSupplierTip'");
  }

  /**
   * Clears exactly the fields assigned in bind, so after unbinding the fragment no longer
   * references the old view tree, and any code that touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.tvConfirm = null;
    target.mBottomLayout = null;
    target.tvActualAmountTitle = null;
    target.tvActualAmount = null;
    target.tvGoShopping = null;
    target.mPullToRefreshLayout = null;
    target.rvSku = null;
    target.llRoot = null;
    target.mCheckbox = null;
    target.tvEdit = null;
    target.llSupplierTip = null;
  }
}
