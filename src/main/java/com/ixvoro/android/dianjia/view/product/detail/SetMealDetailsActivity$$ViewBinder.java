/*
 * Binds each annotated view field of a SetMealDetailsActivity to the view with the matching layout
 * id, and releases those fields again. bind looks up every id in the given source, casts the view
 * to the field's declared type and assigns it directly to the target. unbind sets the same fields
 * back to null. The activity's fields carry no access modifier and share this package, which is
 * what lets these assignments compile.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type bound lets the binder serve SetMealDetailsActivity or any subclass of it, while
 * assigning only the fields declared on SetMealDetailsActivity.
 */
public class SetMealDetailsActivity$$ViewBinder<T extends SetMealDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's content view is set, because every lookup targets a view that
   * already exists in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it has been cast
    // and stored.
    View view;
    // The required lookup fails with an error that names the field when the layout has no view
    // with this id, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    // castView infers the target type from the field, here a RecyclerView, and fails with the
    // field name if the view found has another type.
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub'");
    target.mIvSub = finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
    view = finder.findRequiredView(source, R.id.rl_sub, "field 'mRlSub'");
    target.mRlSub = finder.castView(view, R.id.rl_sub, "field 'mRlSub'");
    view = finder.findRequiredView(source, R.id.tv_buy_num_text, "field 'mTvBuyNumText'");
    target.mTvBuyNumText = finder.castView(view, R.id.tv_buy_num_text, "field 'mTvBuyNumText'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'mRlAdd'");
    target.mRlAdd = finder.castView(view, R.id.rl_add, "field 'mRlAdd'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.rl_cart, "field 'mRlCart'");
    target.mRlCart = finder.castView(view, R.id.rl_cart, "field 'mRlCart'");
    view = finder.findRequiredView(source, R.id.tv_shopping, "field 'mTvShopping'");
    target.mTvShopping = finder.castView(view, R.id.tv_shopping, "field 'mTvShopping'");
    view = finder.findRequiredView(source, R.id.ll_black_back, "field 'mLlBlackBack'");
    target.mLlBlackBack = finder.castView(view, R.id.ll_black_back, "field 'mLlBlackBack'");
    view = finder.findRequiredView(source, R.id.ll_black_toolbar, "field 'mLlBlackToolbar'");
    target.mLlBlackToolbar = finder.castView(view, R.id.ll_black_toolbar, "field 'mLlBlackToolbar'");
    view = finder.findRequiredView(source, R.id.ll_back_toolbar, "field 'mLlBackToolbar'");
    target.mLlBackToolbar = finder.castView(view, R.id.ll_back_toolbar, "field 'mLlBackToolbar'");
    // This root layout is later passed to the quantity wheel dialog, so it must be present in the
    // same layout as the other bound views.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'");
    target.mTvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.ll_save_price, "field 'mLlSavePrice'");
    target.mLlSavePrice = finder.castView(view, R.id.ll_save_price, "field 'mLlSavePrice'");
    view = finder.findRequiredView(source, R.id.tv_save_price, "field 'mTvSavePrice'");
    target.mTvSavePrice = finder.castView(view, R.id.tv_save_price, "field 'mTvSavePrice'");
    view = finder.findRequiredView(source, R.id.ll_put_away_parent, "field 'mLlPutAwayParent'");
    target.mLlPutAwayParent = finder.castView(view, R.id.ll_put_away_parent, "field 'mLlPutAwayParent'");
    view = finder.findRequiredView(source, R.id.ll_back_parent, "field 'mLlBackParent'");
    target.mLlBackParent = finder.castView(view, R.id.ll_back_parent, "field 'mLlBackParent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.ll_hint_parent, "field 'mLlHintParent'");
    target.mLlHintParent = finder.castView(view, R.id.ll_hint_parent, "field 'mLlHintParent'");
    view = finder.findRequiredView(source, R.id.rl_cart_parent, "field 'mRlCartParent'");
    target.mRlCartParent = finder.castView(view, R.id.rl_cart_parent, "field 'mRlCartParent'");
  }

  /**
   * Call this only after the target no longer uses its views; afterwards any access to a bound
   * field sees null.
   */
  @Override
  public void unbind(T target) {
    // Clearing each reference stops the activity from holding the views of a layout that has been
    // torn down.
    target.mRvContent = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mIvSub = null;
    target.mRlSub = null;
    target.mTvBuyNumText = null;
    target.mIvAdd = null;
    target.mRlAdd = null;
    target.mTvPrice = null;
    target.mRlCart = null;
    target.mTvShopping = null;
    target.mLlBlackBack = null;
    target.mLlBlackToolbar = null;
    target.mLlBackToolbar = null;
    target.mRlRoot = null;
    target.mTvHint = null;
    target.mTvOriginalPrice = null;
    target.mLlSavePrice = null;
    target.mTvSavePrice = null;
    target.mLlPutAwayParent = null;
    target.mLlBackParent = null;
    target.mRlContent = null;
    target.mLlHintParent = null;
    target.mRlCartParent = null;
  }
}
