/*
 * Wires the product row holder's view fields and click handlers through ButterKnife's Finder. bind
 * looks up each view by id with findRequiredView, which throws if the view is absent, casts it to
 * the field's type and stores it on the target. Six ids (product_cart, rlSub, tvCount, rlAdd,
 * ll_active_hint, llGoSend) also get a DebouncingOnClickListener that forwards to the holder's
 * single onClick, which tells them apart by view id. unbind nulls every field that bind set, so
 * after unbind those fields hold no views.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class UseCouponAdapter$ProductViewHolder$$ViewBinder<T extends UseCouponAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the description used in the error message when the view is
    // missing or cannot be cast, so it names the holder field rather than the layout id.
    view = finder.findRequiredView(source, R.id.ivProduct, "field 'image'");
    target.image = finder.<ImageView>castView(view, R.id.ivProduct, "field 'image'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'content'");
    target.content = finder.<TextView>castView(view, R.id.product_name, "field 'content'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'salesPrice'");
    target.salesPrice = finder.<TextView>castView(view, R.id.product_price, "field 'salesPrice'");
    view = finder.findRequiredView(source, R.id.product_price_original, "field 'marketPrice'");
    target.marketPrice = finder.<TextView>castView(view, R.id.product_price_original, "field 'marketPrice'");
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart'");
    target.llCart = finder.<LinearLayout>castView(view, R.id.llCart, "field 'llCart'");
    // One lookup here serves both the cartImageView field and the click handler, which is why the
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.product_cart, "field 'cartImageView' and method 'onClick'");
    target.cartImageView = finder.<ImageView>castView(view, R.id.product_cart, "field 'cartImageView'");
    // A debouncing listener ignores further clicks until the main thread has finished the current
    // one, so a quick double tap on the cart reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every handler calls the same onClick and passes the clicked view, whose id selects the
        // case there.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.product_cart_waiting, "field 'cartWaiting'");
    target.cartWaiting = finder.<ImageView>castView(view, R.id.product_cart_waiting, "field 'cartWaiting'");
    view = finder.findRequiredView(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
    target.tvOutOfStock = finder.<TextView>castView(view, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'activeIV'");
    target.activeIV = finder.<ImageView>castView(view, R.id.iv_active, "field 'activeIV'");
    view = finder.findRequiredView(source, R.id.ll_operate_count, "field 'operateCountLinear'");
    target.operateCountLinear = finder.<LinearLayout>castView(view, R.id.ll_operate_count, "field 'operateCountLinear'");
    view = finder.findRequiredView(source, R.id.rlSub, "field 'rlSub' and method 'onClick'");
    target.rlSub = finder.<RelativeLayout>castView(view, R.id.rlSub, "field 'rlSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSub, "field 'ivSub'");
    target.ivSub = finder.<ImageView>castView(view, R.id.ivSub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount' and method 'onClick'");
    target.tvCount = finder.<TextView>castView(view, R.id.tvCount, "field 'tvCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = finder.<RelativeLayout>castView(view, R.id.rlAdd, "field 'rlAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.<ImageView>castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.<TextView>castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.ll_active_hint, "field 'llActiveHint' and method 'onClick'");
    target.llActiveHint = finder.<LinearLayout>castView(view, R.id.ll_active_hint, "field 'llActiveHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_active_price, "field 'tvActivePrice'");
    target.tvActivePrice = finder.<TextView>castView(view, R.id.tv_product_active_price, "field 'tvActivePrice'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRigth'");
    target.mIvRigth = finder.<ImageView>castView(view, R.id.iv_right, "field 'mIvRigth'");
    view = finder.findRequiredView(source, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
    target.mIvDirectDistribution = finder.<ImageView>castView(view, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_date_layout, "field 'mLLParent'");
    target.mLLParent = finder.<LinearLayout>castView(view, R.id.ll_date_layout, "field 'mLLParent'");
    view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.<ImageView>castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    // llGoSend has no holder field; it is looked up only to attach the click handler, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llGoSend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each of the view fields set in bind so the holder no longer references the row's views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.content = null;
    target.salesPrice = null;
    target.marketPrice = null;
    target.llCart = null;
    target.cartImageView = null;
    target.cartWaiting = null;
    target.tvOutOfStock = null;
    target.activeIV = null;
    target.operateCountLinear = null;
    target.rlSub = null;
    target.ivSub = null;
    target.tvCount = null;
    target.rlAdd = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
    target.llActiveHint = null;
    target.tvActivePrice = null;
    target.mIvRigth = null;
    target.mIvDirectDistribution = null;
    target.mTvDate = null;
    target.mLLParent = null;
    target.ivOutOfStock = null;
  }
}
