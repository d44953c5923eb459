/*
 * Copies the views of a CartActivity layout into its twelve bound fields and clears them again.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. unbind sets the same twelve fields back to null. bind must run
 * after the activity's content view is set, because every lookup is required.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type bound T extends CartActivity, so the same binder also serves subclasses of the
 * activity.
 */
public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView and then castView. The quoted field name is the
    // description ButterKnife puts in its error when the id is missing or the view has the wrong
    // widget type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.ll_bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_actual_amount_title, "field 'tvActualAmountTitle'");
    target.tvActualAmountTitle = finder.castView(view, R.id.tv_actual_amount_title, "field 'tvActualAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, R.id.tv_go_shopping, "field 'tvGoShopping'");
    target.tvGoShopping = finder.castView(view, R.id.tv_go_shopping, "field 'tvGoShopping'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.pulltorefresh, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.cb_box, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.cb_box, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.tv_edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.ll_supplier_tip, "field 'mLlSupplierTip'");
    target.mLlSupplierTip = finder.castView(view, R.id.ll_supplier_tip, "field 'mLlSupplierTip'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * unbind clears exactly the fields that bind set, so the target no longer holds references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvConfirm = null;
    target.mBottomLayout = null;
    target.tvActualAmountTitle = null;
    target.tvActualAmount = null;
    target.tvGoShopping = null;
    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.mCheckbox = null;
    target.mEdit = null;
    target.mLlSupplierTip = null;
    target.llRoot = null;
  }
}
