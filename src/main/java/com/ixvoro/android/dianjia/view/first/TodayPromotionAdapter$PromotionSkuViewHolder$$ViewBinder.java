/*
 * Connects the view fields of a promotion product row to the views in its inflated layout, and
 * sends clicks on two of those views to the holder's onClick. bind finds each required view by id
 * inside source, casts it to the field's type and stores it on target. unbind sets those same
 * fields back to null. bind must run before any of these fields is read. The ll_date_root view
 * gets a click listener only and no field, so unbind has nothing to clear for it.
 */
package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class TodayPromotionAdapter$PromotionSkuViewHolder$$ViewBinder<T extends TodayPromotionAdapter.PromotionSkuViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * For each id, findRequiredView fails with an error naming the quoted field if source has no
     * such view. castView then converts the found view to the field's declared type, and the
     * result is assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_stand, "field 'tvStand'");
        target.tvStand = finder.castView(view, R.id.tv_stand, "field 'tvStand'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_originalPrice, "field 'tvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.tv_outOfStock, "field 'tvOutOfStock'");
        target.tvOutOfStock = finder.castView(view, R.id.tv_outOfStock, "field 'tvOutOfStock'");
        view = finder.findRequiredView(source, R.id.iv_waiting, "field 'ivWaiting'");
        target.ivWaiting = finder.castView(view, R.id.iv_waiting, "field 'ivWaiting'");
        view = finder.findRequiredView(source, R.id.iv_active, "field 'ivActive'");
        target.ivActive = finder.castView(view, R.id.iv_active, "field 'ivActive'");
        view = finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'");
        target.tvActivePrice = finder.castView(view, R.id.tv_active_price, "field 'tvActivePrice'");
        // This view is used both as a field and as a click target, so its description string names
        // both.
        view = finder.findRequiredView(source, R.id.ll_active_hint, "field 'llActiveHint' and method 'onClick'");
        target.llActiveHint = finder.castView(view, R.id.ll_active_hint, "field 'llActiveHint'");
        // DebouncingOnClickListener ignores a click that comes right after an accepted one until
        // it re-enables itself, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_direct_distribution, "field 'mIvDiredDistribution'");
        target.mIvDiredDistribution = finder.castView(view, R.id.iv_direct_distribution, "field 'mIvDiredDistribution'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.ll_prod_date, "field 'mLlDateParent'");
        target.mLlDateParent = finder.castView(view, R.id.ll_prod_date, "field 'mLlDateParent'");
        view = finder.findRequiredView(source, R.id.iv_outOfStock, "field 'ivOutStock'");
        target.ivOutStock = finder.castView(view, R.id.iv_outOfStock, "field 'ivOutStock'");
        view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
        target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
        // Only a click listener is attached here. onClick tells this view apart from
        // ll_active_hint by its id.
        view = finder.findRequiredView(source, R.id.ll_date_root, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears each field that bind assigned. The click listeners set in bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvStand = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.frameLayout = null;
        target.tvOutOfStock = null;
        target.ivWaiting = null;
        target.ivActive = null;
        target.tvActivePrice = null;
        target.llActiveHint = null;
        target.mIvDiredDistribution = null;
        target.mTvDate = null;
        target.mIvRight = null;
        target.mLlDateParent = null;
        target.ivOutStock = null;
        target.tvRmb = null;
    }
    
}
