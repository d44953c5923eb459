/*
 * Connects a product row's holder to its views. bind looks up each of the twenty-three ids in the
 * source view, casts the view to the type of its field and stores it on the target. unbind sets
 * every one of those fields back to null. The holder's constructor calls ButterKnife.bind before
 * initView, so every field is already set when initView attaches click listeners. Each lookup goes
 * through findRequiredView, so the row layout must contain all these ids.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class ProductsGridAdapter$TextSearchListItemHolder$$ViewBinder<T extends ProductsGridAdapter.TextSearchListItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and a missing or wrongly typed view stops binding at that id. The
   * description string names the field in the resulting error, so the failing field can be
   * identified.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each view found is passed straight to castView,
    // which checks it against the declared type of the field.
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.salesPrice, "field 'salesPrice'");
    target.salesPrice = finder.castView(view, R.id.salesPrice, "field 'salesPrice'");
    view = finder.findRequiredView(source, R.id.marketPrice, "field 'marketPrice'");
    target.marketPrice = finder.castView(view, R.id.marketPrice, "field 'marketPrice'");
    // llCart is the container the scale animation plays on after a cart tap, while cartImageView
    // is the tap target and the start point of the fly-to-cart animation.
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart'");
    target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
    view = finder.findRequiredView(source, R.id.cartImageView, "field 'cartImageView'");
    target.cartImageView = finder.castView(view, R.id.cartImageView, "field 'cartImageView'");
    // cartWaiting is the image that AnimTools.anim runs on while an add-to-cart request is
    // pending.
    view = finder.findRequiredView(source, R.id.cartWaiting, "field 'cartWaiting'");
    target.cartWaiting = finder.castView(view, R.id.cartWaiting, "field 'cartWaiting'");
    view = finder.findRequiredView(source, R.id.tvOutOfStock, "field 'tvOutOfStock'");
    target.tvOutOfStock = finder.castView(view, R.id.tvOutOfStock, "field 'tvOutOfStock'");
    view = finder.findRequiredView(source, R.id.activeIV, "field 'activeIV'");
    target.activeIV = finder.castView(view, R.id.activeIV, "field 'activeIV'");
    view = finder.findRequiredView(source, R.id.operateCountLinear, "field 'operateCountLinear'");
    target.operateCountLinear = finder.castView(view, R.id.operateCountLinear, "field 'operateCountLinear'");
    // The rlSub and rlAdd containers receive the minus and plus clicks, while ivSub and ivAdd only
    // carry the background icons that checkImageState switches.
    view = finder.findRequiredView(source, R.id.rlSub, "field 'rlSub'");
    target.rlSub = finder.castView(view, R.id.rlSub, "field 'rlSub'");
    view = finder.findRequiredView(source, R.id.ivSub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.ivSub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rlAdd, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rlAdd, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tvSpecifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.llActiveHint, "field 'llActiveHint'");
    target.llActiveHint = finder.castView(view, R.id.llActiveHint, "field 'llActiveHint'");
    view = finder.findRequiredView(source, R.id.tvActive, "field 'tvActive'");
    target.tvActive = finder.castView(view, R.id.tvActive, "field 'tvActive'");
    view = finder.findRequiredView(source, R.id.mIvRigth, "field 'mIvRigth'");
    target.mIvRigth = finder.castView(view, R.id.mIvRigth, "field 'mIvRigth'");
    view = finder.findRequiredView(source, R.id.mIvDirectDistribution, "field 'mIvDirectDistribution'");
    target.mIvDirectDistribution = finder.castView(view, R.id.mIvDirectDistribution, "field 'mIvDirectDistribution'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.mLLParent, "field 'mLLParent'");
    target.mLLParent = finder.castView(view, R.id.mLLParent, "field 'mLLParent'");
    view = finder.findRequiredView(source, R.id.ivOutOfStock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.ivOutOfStock, "field 'ivOutOfStock'");
  }

  /**
   * Drops each view reference that bind set; the click listeners that initView attached to those
   * views are not detached here.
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
    target.tvActive = null;
    target.mIvRigth = null;
    target.mIvDirectDistribution = null;
    target.mTvDate = null;
    target.mLLParent = null;
    target.ivOutOfStock = null;
  }
}
