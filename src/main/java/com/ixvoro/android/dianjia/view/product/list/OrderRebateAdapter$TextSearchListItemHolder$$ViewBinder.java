/*
 * Connects the product row holder to its layout. bind walks a fixed list of resource ids, looks
 * each view up in the source with findRequiredView, casts it to the holder field's declared type
 * and stores it; unbind sets every one of those fields back to null. The holder's constructor
 * calls ButterKnife.bind before it installs click listeners, so every view field used there must
 * already be assigned here. Both methods cover the same twenty-three fields, and a field added to
 * one must be added to the other.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class OrderRebateAdapter$TextSearchListItemHolder$$ViewBinder<T extends OrderRebateAdapter.TextSearchListItemHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each id only labels the field in the error raised when
     * the view is missing or has the wrong type; it does not affect the lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.sales_price, "field 'salesPrice'");
        target.salesPrice = finder.castView(view, R.id.sales_price, "field 'salesPrice'");
        view = finder.findRequiredView(source, R.id.market_price, "field 'marketPrice'");
        target.marketPrice = finder.castView(view, R.id.market_price, "field 'marketPrice'");
        // The cart group, its icon and the waiting indicator are used together by the adapter for
        // the loading and add-to-cart animations.
        view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'");
        target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
        view = finder.findRequiredView(source, R.id.cart_icon, "field 'cartImageView'");
        target.cartImageView = finder.castView(view, R.id.cart_icon, "field 'cartImageView'");
        view = finder.findRequiredView(source, R.id.show_cart_waiting, "field 'cartWaiting'");
        target.cartWaiting = finder.castView(view, R.id.show_cart_waiting, "field 'cartWaiting'");
        view = finder.findRequiredView(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
        target.tvOutOfStock = finder.castView(view, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
        view = finder.findRequiredView(source, R.id.active_iv, "field 'activeIV'");
        target.activeIV = finder.castView(view, R.id.active_iv, "field 'activeIV'");
        // The ids from here to iv_add make up the quantity stepper: subtract area and icon, count
        // text, add area and icon; the adapter swaps the two icons between enabled and disabled
        // drawables.
        view = finder.findRequiredView(source, R.id.operate_count_linear, "field 'operateCountLinear'");
        target.operateCountLinear = finder.castView(view, R.id.operate_count_linear, "field 'operateCountLinear'");
        view = finder.findRequiredView(source, R.id.rl_sub, "field 'rlSub'");
        target.rlSub = finder.castView(view, R.id.rl_sub, "field 'rlSub'");
        view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
        target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
        target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
        target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
        view = finder.findRequiredView(source, R.id.active_hint_ll, "field 'llActiveHint'");
        target.llActiveHint = finder.castView(view, R.id.active_hint_ll, "field 'llActiveHint'");
        view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
        target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
        // The active_hint_right id is stored under the field name mIvRigth, and the label string
        // matches that name so error messages point at the right field.
        view = finder.findRequiredView(source, R.id.active_hint_right, "field 'mIvRigth'");
        target.mIvRigth = finder.castView(view, R.id.active_hint_right, "field 'mIvRigth'");
        view = finder.findRequiredView(source, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
        target.mIvDirectDistribution = finder.castView(view, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLLParent'");
        target.mLLParent = finder.castView(view, R.id.ll_parent, "field 'mLLParent'");
        view = finder.findRequiredView(source, R.id.iv_outOfStock, "field 'ivOutOfStock'");
        target.ivOutOfStock = finder.castView(view, R.id.iv_outOfStock, "field 'ivOutOfStock'");
    }

    /**
     * Clearing every reference lets the views be released after unbinding; any later use of these
     * fields on this holder sees null.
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
