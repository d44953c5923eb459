/*
 * Connects every view in a product search row to a field of TextSearchListItemHolder. bind looks
 * up each required id under the source view, casts the view to the field's declared type and
 * stores it. unbind sets each of those fields back to null. The holder's constructor calls
 * ButterKnife.bind before initView, so these fields are already filled when listeners are
 * attached. If any id is missing from the inflated row layout, building that row fails.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class TextSearchListAdapter$TextSearchListItemHolder$$ViewBinder<T extends TextSearchListAdapter.TextSearchListItemHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView raises an error naming the quoted field when the id is not found under
		// source. castView does the same when the found view is not of the field's declared type.
		view = (View) finder.findRequiredView(source, R.id.iv_good, "field 'image'");
		target.image = (ImageView) finder.castView(view, R.id.iv_good, "field 'image'");
		view = (View) finder.findRequiredView(source, R.id.tv_good_name, "field 'content'");
		target.content = (TextView) finder.castView(view, R.id.tv_good_name, "field 'content'");
		view = (View) finder.findRequiredView(source, R.id.tv_good_price, "field 'salesPrice'");
		target.salesPrice = (TextView) finder.castView(view, R.id.tv_good_price, "field 'salesPrice'");
		view = (View) finder.findRequiredView(source, R.id.tv_good_origin_price, "field 'marketPrice'");
		target.marketPrice = (TextView) finder.castView(view, R.id.tv_good_origin_price, "field 'marketPrice'");
		// llCart is the view the shake animation runs on. cartFrame is the tap target for adding
		// to the cart, and cartWaiting shows the spinner while an add is in progress.
		view = (View) finder.findRequiredView(source, R.id.ll_cart_frame, "field 'llCart'");
		target.llCart = (LinearLayout) finder.castView(view, R.id.ll_cart_frame, "field 'llCart'");
		view = (View) finder.findRequiredView(source, R.id.fl_cart_layout, "field 'cartFrame'");
		target.cartFrame = (FrameLayout) finder.castView(view, R.id.fl_cart_layout, "field 'cartFrame'");
		view = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'cartImageView'");
		target.cartImageView = (ImageView) finder.castView(view, R.id.iv_cart, "field 'cartImageView'");
		view = (View) finder.findRequiredView(source, R.id.iv_cart_waiting, "field 'cartWaiting'");
		target.cartWaiting = (ImageView) finder.castView(view, R.id.iv_cart_waiting, "field 'cartWaiting'");
		view = (View) finder.findRequiredView(source, R.id.iv_active, "field 'activeIV'");
		target.activeIV = (ImageView) finder.castView(view, R.id.iv_active, "field 'activeIV'");
		view = (View) finder.findRequiredView(source, R.id.operate_count_layout, "field 'operateCountLinear'");
		target.operateCountLinear = (LinearLayout) finder.castView(view, R.id.operate_count_layout, "field 'operateCountLinear'");
		// rlSub, tvCount and rlAdd get click listeners in initView, so every product row layout
		// must contain them.
		view = (View) finder.findRequiredView(source, R.id.rl_sub, "field 'rlSub'");
		target.rlSub = (RelativeLayout) finder.castView(view, R.id.rl_sub, "field 'rlSub'");
		view = (View) finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
		target.ivSub = (ImageView) finder.castView(view, R.id.iv_sub, "field 'ivSub'");
		view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
		target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
		view = (View) finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
		target.rlAdd = (RelativeLayout) finder.castView(view, R.id.rl_add, "field 'rlAdd'");
		view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
		target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
		view = (View) finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
		target.tvSpecifications = (TextView) finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
		view = (View) finder.findRequiredView(source, R.id.ll_active_hint, "field 'llActiveHint'");
		target.llActiveHint = (LinearLayout) finder.castView(view, R.id.ll_active_hint, "field 'llActiveHint'");
		view = (View) finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'");
		target.tvActivePrice = (TextView) finder.castView(view, R.id.tv_active_price, "field 'tvActivePrice'");
		// The field mIvRigth is filled from the id iv_next. The names differ, so search by id when
		// changing the layout.
		view = (View) finder.findRequiredView(source, R.id.iv_next, "field 'mIvRigth'");
		target.mIvRigth = (ImageView) finder.castView(view, R.id.iv_next, "field 'mIvRigth'");
		// vDivider is declared as a plain View, so no cast step is needed and any view type at
		// divider_good_list is accepted.
		view = (View) finder.findRequiredView(source, R.id.divider_good_list, "field 'vDivider'");
		target.vDivider = view;
		view = (View) finder.findRequiredView(source, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
		target.mIvDirectDistribution = (ImageView) finder.castView(view, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
		target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
		view = (View) finder.findRequiredView(source, R.id.ll_date_parent, "field 'mLlDateParent'");
		target.mLlDateParent = (LinearLayout) finder.castView(view, R.id.ll_date_parent, "field 'mLlDateParent'");
		// Both out-of-stock views are required even though setInfo only switches their visibility.
		view = (View) finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
		target.ivOutOfStock = (ImageView) finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
		view = (View) finder.findRequiredView(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
		target.tvOutOfStock = (TextView) finder.castView(view, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
	}

	/**
	 * Clears every reference set in bind so a released row no longer holds its views. A field
	 * added to bind must also be nulled here.
	 */
	@Override
	public void unbind(T target) {
		target.image = null;
		target.content = null;
		target.salesPrice = null;
		target.marketPrice = null;
		target.llCart = null;
		target.cartFrame = null;
		target.cartImageView = null;
		target.cartWaiting = null;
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
		target.vDivider = null;
		target.mIvDirectDistribution = null;
		target.mTvDate = null;
		target.mLlDateParent = null;
		target.ivOutOfStock = null;
		target.tvOutOfStock = null;
	}
}
